/*
 * Gives the game one lazily made entry point that forwards to HYUPSDK and HongZhuoSDK. init must
 * come first, because login, logout and submitExtraData use the user plug-in that HYUPSDK.init
 * builds, and getUser returns null before that.
 */
package com.cylatix.sdk.platform;

import android.app.Activity;

import com.cylatix.sdk.HYUPSDK;
import com.cylatix.sdk.HongZhuoSDK;
import com.cylatix.sdk.PayParams;
import com.cylatix.sdk.UserExtraData;

/**
 * The game's entry to the channel: user calls go to HYUPSDK's user plug-in, pay to HongZhuoSDK.
 */
public class HYUPPlatform {
	private static HYUPPlatform instance;
	
	public static HYUPPlatform getInstance(){
		if(instance == null){
			instance = new HYUPPlatform();
		}
		
		return instance;
	}
	
	public void init(Activity activity, HYUPInitListener listener){
		HYUPSDK.getInstance().init(activity, listener);
	}
	
	public void login(Activity activity){
		HYUPSDK.getInstance().getUser().login();
	}
	
	public void logout(){
		HYUPSDK.getInstance().getUser().logout();
	}
	
	public void submitExtraData(UserExtraData data){
		HYUPSDK.getInstance().getUser().submitExtraData(data);
	}
	
	public void pay(Activity activity, PayParams params){
		HongZhuoSDK.getInstance().pay(params);
	}
	
	/**
	 * This channel has no exit screen, so the game's own exit confirmation is asked for at once.
	 */
	public void exitSDK(HYUPExitListener listener){
		// Runs on the caller's thread before this method returns, and a null listener throws.
		listener.onGameExit();
	}
	
	/**
	 * This channel has no real-name screen.
	 */
	public boolean realNameRegister(){
		// Always false, so no real-name result is to be awaited from here.
		return false;
	}
}
