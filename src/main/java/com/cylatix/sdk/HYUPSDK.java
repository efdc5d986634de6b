/*
 * init stores the activity and listener and builds a fresh HongZhuoUser; the channel then reports
 * through onResult, onLoginResult and onLogout, and each of these becomes a listener call.
 * loginToken is the only login state: onLoginResult sets it, and onLogout and init clear it.
 * Whether it is set decides if a new login counts as an account switch. Those three calls need
 * init to have run first, because they use the listener without a null check. Activity events go
 * to an optional ActivityCallbackAdapter and are skipped while none is set.
 */
package com.cylatix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cylatix.sdk.platform.HYUPInitListener;
import com.cylatix.sdk.verify.UToken;

import org.json.JSONObject;

/**
 * The hub between the game's plug-in and the channel: keeps the init activity, the listener and the
 * channel's user plug-in, and hands every channel result on to the listener.
 */
public class HYUPSDK {
	private static HYUPSDK instance;
	
	private Activity context;
	private SDKParams sdkParams = new SDKParams();
	private HYUPInitListener listener;
	private ActivityCallbackAdapter activityCallback;
	private HYUPUserAdapter user;
	private UToken loginToken;
	
	public static HYUPSDK getInstance(){
		if(instance == null){
			instance = new HYUPSDK();
		}
		
		return instance;
	}
	
	/**
	 * The listener is kept before the channel is created, as the channel may answer at once.
	 */
	public void init(Activity activity, HYUPInitListener listener){
		this.context = activity;
		this.listener = listener;
		// Cleared so that the first login after init is reported as a login, not as a switch.
		this.loginToken = null;
		this.user = new HongZhuoUser(activity);
	}
	
	public Activity getContext(){
		return context;
	}
	
	public SDKParams getSDKParams(){
		return sdkParams;
	}
	
	public HYUPUserAdapter getUser(){
		return user;
	}
	
	public void setActivityCallback(ActivityCallbackAdapter callback){
		this.activityCallback = callback;
	}
	
	/**
	 * Codes 1 and 2 go to onInitResult; 10, 11, 33 and 34 go to onPayResult; any other code, such
	 * as 59, goes to onResult. Each keeps its code and message unchanged.
	 */
	public void onResult(int code, String msg){
		switch(code){
		case 1:
		case 2:
			listener.onInitResult(code, msg);
			break;
		case 5:
			// The message is dropped here, so the listener gets code 5 and no token.
			listener.onLoginResult(5, null);
			break;
		case 10:
		case 11:
		case 33:
		case 34:
			listener.onPayResult(code, msg);
			break;
		default:
			listener.onResult(code, msg);
			break;
		}
	}
	
	/**
	 * A login while a user is still logged in means the channel switched account.
	 */
	public void onLoginResult(String data){
		UToken token = null;
		try{
			// For {"uid":"42",...}, userID is 42 and the token text is the whole JSON. A missing
			// uid, bad JSON or a non-numeric uid leaves token null.
			token = new UToken(Long.parseLong(new JSONObject(data).getString("uid")), data);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// A parsed token arriving while one is already held is an account switch, so onLoginResult
		// is not called.
		if(token != null && loginToken != null){
			loginToken = token;
			listener.onSwitchAccount(token);
			return;
		}
		
		// A failed parse also lands here: it clears any held token and reports code 4 with a null
		// token.
		loginToken = token;
		listener.onLoginResult(4, token);
	}
	
	public void onLogout(){
		loginToken = null;
		listener.onLogout();
	}
	
	/**
	 * Runs inline when already on the main thread and otherwise posts the runnable, so it may run
	 * after this method returns.
	 */
	public void runOnMainThread(Runnable runnable){
		if(Looper.myLooper() == Looper.getMainLooper()){
			runnable.run();
		}else{
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}
	
	public void onCreate(){
		if(activityCallback != null){
			activityCallback.onCreate();
		}
	}
	
	public void onStart(){
		if(activityCallback != null){
			activityCallback.onStart();
		}
	}
	
	public void onRestart(){
		if(activityCallback != null){
			activityCallback.onRestart();
		}
	}
	
	public void onResume(){
		if(activityCallback != null){
			activityCallback.onResume();
		}
	}
	
	public void onPause(){
		if(activityCallback != null){
			activityCallback.onPause();
		}
	}
	
	public void onStop(){
		if(activityCallback != null){
			activityCallback.onStop();
		}
	}
	
	/**
	 * Unlike the other relays, this one also tells the listener, and it checks the listener for
	 * null first.
	 */
	public void onDestroy(){
		if(activityCallback != null){
			activityCallback.onDestroy();
		}
		if(listener != null){
			listener.onDestroy();
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if(activityCallback != null){
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void onNewIntent(Intent intent){
		if(activityCallback != null){
			activityCallback.onNewIntent(intent);
		}
	}
	
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults){
		if(activityCallback != null){
			activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
		}
	}
}
