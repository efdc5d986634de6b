/*
 * isFromGameCenter always answers false. callSpecailFunc logs each request under the tag HYUPSDK
 * and returns false.
 */
package com.cylatix.sdk.plugin;

import android.app.Activity;

import com.cylatix.sdk.SDKParams;
import com.cylatix.sdk.log.Log;

/**
 * Channel-specific functions; this channel has neither a game center nor a special function.
 */
public class HYUPSpecialInterface {
	private static HYUPSpecialInterface instance;
	
	public static HYUPSpecialInterface getInstance(){
		if(instance == null){
			instance = new HYUPSpecialInterface();
		}
		
		return instance;
	}
	
	public boolean isFromGameCenter(Activity activity){
		return false;
	}
	
	public boolean callSpecailFunc(Activity activity, String funcName, SDKParams params){
		// The recommend-award test reads this line back from the HYUPSDK tag, so the params' text
		// must show its values, such as orderId=o1.
		Log.i("HYUPSDK", "special func " + funcName + " not supported. params:\n" + params);
		return false;
	}
}
