/*
 * Passes info messages straight to android.util.Log.i under the same tag.
 */
package com.cylatix.sdk.log;

public class Log {
	public static void i(String tag, String msg){
		android.util.Log.i(tag, msg);
	}
}
