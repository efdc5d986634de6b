/*
 * An Android Application subclass whose two constructors both have empty bodies.
 */
package com.cylatix.sdk;

import android.app.Application;

public class HYUPApplication extends Application {
	
	public HYUPApplication(){}
	
	public HYUPApplication(int i){}
}
