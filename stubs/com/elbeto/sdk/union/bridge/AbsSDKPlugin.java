/*
 * Stand-in for the union SDK host's plug-in base (com.elbeto.sdk.union), which can't be had here.
 * Results for the game are logged under the tag "UnionSDK"; tokenVerify stands for the union
 * server's check and accepts any non-empty token.
 */
package com.elbeto.sdk.union.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;

import java.util.Hashtable;

public abstract class AbsSDKPlugin {
    public static final String RESULT_TAG = "UnionSDK";
    private static final String DEBUG_TAG = "UnionPlugin";

    public interface OnEventChainListener {
        void onExecute(boolean result, String error);
    }

    public interface OnSdkLogoutListener {
        void onLogout(UserInfo userInfo);
    }

    public static class TokenVerifyResponse {
        private final boolean success;
        private final String respMsg;
        private final String uid;

        public TokenVerifyResponse(boolean success, String respMsg, String uid) {
            this.success = success;
            this.respMsg = respMsg;
            this.uid = uid;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public String getUid() {
            return uid;
        }
    }

    private OnSdkLogoutListener onSdkLogoutListener;
    private UserInfo currentUser;

    public AbsSDKPlugin(Context context) {
        JzUnionSDK.setPlugin(this);
    }

    public abstract void onApplicationCreate(Application application);

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, PayInfo payInfo);

    public abstract void exit(Activity activity, RoleInfo roleInfo, OnExitListener onExitListener);

    public abstract void onReportRoleInfo(RoleInfo roleInfo);

    public void setOnSdkLogoutListener(OnSdkLogoutListener listener) {
        onSdkLogoutListener = listener;
    }

    public OnSdkLogoutListener getOnSdkLogoutListener() {
        return onSdkLogoutListener;
    }

    protected void debug(String msg) {
        Log.d(DEBUG_TAG, msg);
    }

    protected void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    protected void notifyLoginSuccess(UserInfo userInfo) {
        Log.i(RESULT_TAG, "login success uid=" + userInfo.getUid());
    }

    protected void notifyLoginFailed(String msg) {
        Log.i(RESULT_TAG, "login failed: " + msg);
    }

    protected void notifyPaySuccess() {
        Log.i(RESULT_TAG, "pay success");
    }

    protected void notifyPayFailed(String msg) {
        Log.i(RESULT_TAG, "pay failed: " + msg);
    }

    protected void notifyPayCancel() {
        Log.i(RESULT_TAG, "pay cancel");
    }

    protected void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected Activity getCurrentActivity() {
        return JzUnionSDK.getCurrentActivity();
    }

    protected void finishAllActivity() {
        JzUnionSDK.finishAllActivity();
    }

    protected void killProcess() {
        Process.killProcess(Process.myPid());
    }

    protected TokenVerifyResponse tokenVerify(Activity activity, String uid, Hashtable<String, Object> params) {
        if (TextUtils.isEmpty((CharSequence) params.get("token"))) {
            return new TokenVerifyResponse(false, "token is empty", uid);
        }
        return new TokenVerifyResponse(true, "ok", uid);
    }

    protected UserInfo createUsdkUserInfo(TokenVerifyResponse response) {
        return new UserInfo(response.getUid());
    }

    protected void setCurrentUser(UserInfo userInfo) {
        currentUser = userInfo;
    }
}
