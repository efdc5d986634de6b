/*
 * Bridges the HYUPSDK framework to BstSDKManager through one lazily created shared instance.
 * initSDK forwards activity resume and stop events and then calls initHongZhuoSDK. That call
 * registers the GCallback through which init, login, logout and payment results are relayed back
 * to HYUPSDK as onResult codes, onLoginResult or onLogout. login, logout, switchAccount,
 * submitGameData and pay only start requests on BstSDKManager, so their outcomes reach the game
 * through that callback registered by initHongZhuoSDK. Most entry points print exceptions instead
 * of rethrowing them, so failures show only in the log or through a callback.
 */
package com.cylatix.sdk;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;
import com.cylatix.sdk.log.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class HongZhuoSDK {
	/**
	 * Created on the first getInstance call and reused for every later call, so all callers share
	 * one callback registration.
	 */
	private static HongZhuoSDK instance;
	
	private String TAG = "HYUPSDK";
	
	public static HongZhuoSDK getInstance(){
		if(instance == null){
			instance = new HongZhuoSDK();
		}
		
		return instance;
	}
	
	public void initSDK(SDKParams data){
		try{
			// Lifecycle forwarding is set up before init so BstSDKManager receives the host
			// activity's resume and stop events; each override calls super first so the adapter
			// keeps its own handling.
			HYUPSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

				@Override
				public void onResume() {
					super.onResume();
					BstSDKManager.getInstance().onResume();
				}

				@Override
				public void onStop() {
					super.onStop();
					BstSDKManager.getInstance().onStop();
				}
			});
			
			this.initHongZhuoSDK();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void initHongZhuoSDK(){
		Log.i(TAG, "begin init HongZhuo sdk ...");
		
		// Callback results become HYUPSDK calls: init success and failure give onResult codes 1
		// and 2, login failure gives code 5, and payment success and failure give codes 10 and 11,
		// each passing the SDK's message through.
		BstSDKManager.getInstance().init(HYUPSDK.getInstance().getContext(), new GCallback() {

            @Override
            public void show_sdk_webview() {

            }

            @Override
            public void show_sdk_webview_width(int width) {

            }

            @Override
            public void js_create_order_success_callback(String data) {
            }

            @Override
            public void sdk_init_success() {
                Log.i(TAG,"init HongZhuo sdk success.");
                HYUPSDK.getInstance().onResult(1, "init success");
            }

            @Override
            public void sdk_init_fail() {
            	Log.i(TAG,"init HongZhuo sdk failed.");
                HYUPSDK.getInstance().onResult(2, "init failed");
            }

            @Override
            public void sdk_login_success(String uid) {
            	try{
            		Log.i(TAG,"login success. user_id=" + uid);
            		
            		JSONObject json = new JSONObject();
            		json.put("uid", uid);
            		
            		HYUPSDK.getInstance().onLoginResult(json.toString());
            	}catch(Exception e){
            		e.printStackTrace();
            	}
            }

            @Override
            public void sdk_login_fail(int code, String msg) {
            	Log.i(TAG,"login failed. reason="+msg);
                HYUPSDK.getInstance().onResult(5, msg);
            }

            @Override
            public void close_sdk_rechargewindow() {

            }

            @Override
            public void sdk_logout() {
            	Log.i(TAG,"logout success.");
                HYUPSDK.getInstance().onLogout();
            }

            @Override
            public void sdk_recharge_success(String msg) {
            	Log.i(TAG,"pay success. msg=" + msg);
                HYUPSDK.getInstance().onResult(10, msg);
            }

            @Override
            public void sdk_recharge_fail(int code, String msg) {
            	Log.i(TAG,"pay failed. msg=" + msg);
                HYUPSDK.getInstance().onResult(11, msg);
            }

            @Override
            public void hide_sdk_loginwindow() {

            }

            @Override
            public void exit_app() {

            }

            @Override
            public void show_float_view(String data) {

            }
        });
	}
	
	public void login(){
		try{
			// Opens the SDK login UI; the outcome arrives later through sdk_login_success or
			// sdk_login_fail.
			BstSDKManager.getInstance().SdkShowLogin();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void logout(){
		try{
			Log.i(TAG,"begin logout.");
			
			// Completion is reported through sdk_logout, which calls HYUPSDK onLogout.
			BstSDKManager.getInstance().SdkLogout();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void switchAccount(){
		try{
			Log.i(TAG,"begin switchAccount.");
			
			BstSDKManager.getInstance().SdkChangeAccount();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps data types 2 to 5 to four fixed event names. Any other type leaves the name empty, and
	 * the method returns before anything is built or uploaded, e.g. type 1 sends nothing.
	 */
	public void submitGameData(UserExtraData data){
		String eventName = "";
		
		if(data.getDataType() == 2){
			eventName = "注册";
		}else if(data.getDataType() == 3){
			eventName = "登录";
		}else if(data.getDataType() == 4){
			eventName = "升级";
		}else if(data.getDataType() == 5){
			eventName = "退出";
		}
		
		if(eventName.isEmpty()){
			return;
		}
		
        // The numeric server id and money count are converted with String.valueOf. Gender 0
        // selects the first label and any other value selects the second. The friend list is
        // always sent as an empty JSON array.
        GameRoleData roleData = new GameRoleData();
        roleData.setServerId(String.valueOf(data.getServerID()));
        roleData.setServerName(data.getServerName());
        roleData.setRoleId(data.getRoleID());
        roleData.setRoleName(data.getRoleName());
        roleData.setRoleLevel(data.getRoleLevel());
        roleData.setRoleBalance(String.valueOf(data.getMoneyNum()));
        roleData.setPartyRoleId(data.getPartyID());
        roleData.setRolePower(data.getPower());
        roleData.setVipLevel(data.getVip());
        roleData.setRoleGender(data.getRoleGender()==0?"男":"女");
        roleData.setPartyName(data.getPartyName());
        roleData.setProfessionId(data.getProfessionID());
        roleData.setProfession(data.getProfessionName());
        roleData.setFriendList("[]");
        roleData.setEventName(eventName);
        
        // Only UnsupportedEncodingException is caught here, so other runtime exceptions from the
        // upload reach the caller, unlike in the other entry points.
        try {
			BstSDKManager.getInstance().SdkUploadGameRoleInfo(roleData);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds role context plus an order and opens the SDK recharge UI; success or failure arrives
	 * asynchronously as onResult code 10 or 11.
	 */
	public void pay(PayParams data){
		try{
            // PayParams supplies no party, power, gender or profession data, so those fields are
            // sent as empty strings and the event name is fixed.
            GameRoleData roleData = new GameRoleData();
            roleData.setServerId(data.getServerId());
            roleData.setServerName(data.getServerName());
            roleData.setRoleId(data.getRoleId());
            roleData.setRoleName(data.getRoleName());
            roleData.setRoleLevel(String.valueOf(data.getRoleLevel()));
            roleData.setRoleBalance(String.valueOf(data.getCoinNum()));
            roleData.setPartyRoleId("");
            roleData.setRolePower("");
            roleData.setVipLevel(data.getVip());
            roleData.setRoleGender("");
            roleData.setPartyName("");
            roleData.setProfessionId("");
            roleData.setProfession("");
            roleData.setFriendList("[]");
            roleData.setEventName("充值");

            // Fields map one to one from PayParams: the price becomes the amount, the coin number
            // becomes the count, and the order id and extension pass through unchanged.
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(data.getOrderID());
            orderInfo.setAmount(data.getPrice());
            orderInfo.setCount(data.getCoinNum());
            orderInfo.setGoodsID(data.getProductId());
            orderInfo.setGoodsName(data.getProductName());
            orderInfo.setGoodsDesc(data.getProductDesc());
            orderInfo.setExtrasParams(data.getExtension());

            BstSDKManager.getInstance().SdkShowRecharge(roleData, orderInfo);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
