/*
 * HYUPSDK routes channel results here. onResult's code picks onInitResult, onLoginResult,
 * onPayResult or onResult. Login data becomes onLoginResult or onSwitchAccount, and logout and
 * destroy have calls of their own.
 */
package com.cylatix.sdk.platform;

import com.cylatix.sdk.HYUPOrder;
import com.cylatix.sdk.ProductQueryResult;
import com.cylatix.sdk.verify.URealNameInfo;
import com.cylatix.sdk.verify.UToken;

import java.util.List;

public interface HYUPInitListener {
	void onInitResult(int code, String msg);
	
	void onLoginResult(int code, UToken token);
	
	void onSwitchAccount(UToken token);
	
	void onLogout();
	
	void onPayResult(int code, String msg);
	
	void onSinglePayResult(int code, HYUPOrder order);
	
	void onProductQueryResult(List<ProductQueryResult> result);
	
	void onRealnameResult(URealNameInfo realNameInfo);
	
	void onResult(int code, String data);
	
	void onDestroy();
}
