/*
 * HYUPPlatform.exitSDK calls onGameExit at once, with no channel screen first.
 */
package com.cylatix.sdk.platform;

public interface HYUPExitListener {
	void onGameExit();
}
