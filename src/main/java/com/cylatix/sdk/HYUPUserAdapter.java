/*
 * Defaults for a channel's user plug-in: isSupportMethod answers false for every name, and the
 * other methods do nothing.
 */
package com.cylatix.sdk;

/**
 * Base of a channel's user plug-in; each method does nothing until the channel overrides it.
 */
public class HYUPUserAdapter {
	public boolean isSupportMethod(String method){
		return false;
	}
	
	public void login(){}
	
	public void switchLogin(){}
	
	public void logout(){}
	
	public void submitExtraData(UserExtraData extraData){}
}
