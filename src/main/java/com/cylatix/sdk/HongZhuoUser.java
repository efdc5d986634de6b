/*
 * Connects the HYUPSDK user layer to the shared HongZhuoSDK: constructing this class initializes
 * the SDK, and each supported user call delegates directly to the singleton.
 */
package com.cylatix.sdk;

import android.app.Activity;

import com.cylatix.sdk.utils.Arrays;

public class HongZhuoUser extends HYUPUserAdapter{
	private String[] supportedMethods = new String[]{"login", "switchLogin", "logout", "submitExtraData"};
	
	/**
	 * Initialization runs on construction, with params taken from HYUPSDK.
	 */
	public HongZhuoUser(Activity context){
		HongZhuoSDK.getInstance().initSDK(HYUPSDK.getInstance().getSDKParams());
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		// Only the four names in supportedMethods report true.
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void login() {
		HongZhuoSDK.getInstance().login();
	}

	@Override
	public void switchLogin() {
		HongZhuoSDK.getInstance().switchAccount();
	}

	@Override
	public void logout() {
		HongZhuoSDK.getInstance().logout();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		HongZhuoSDK.getInstance().submitGameData(extraData);
	}
}
