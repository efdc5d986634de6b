/*
 * Each hook is an empty body, so events a subclass skips do nothing; HYUPSDK holds one adapter at
 * a time, and setActivityCallback replaces any earlier one.
 */
package com.cylatix.sdk;

import android.content.Intent;

/**
 * Activity events that HYUPSDK forwards; override the ones the channel needs.
 */
public class ActivityCallbackAdapter {
	public void onCreate(){}
	
	public void onStart(){}
	
	public void onRestart(){}
	
	public void onResume(){}
	
	public void onPause(){}
	
	public void onStop(){}
	
	public void onDestroy(){}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){}
	
	public void onNewIntent(Intent intent){}
	
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults){}
}
