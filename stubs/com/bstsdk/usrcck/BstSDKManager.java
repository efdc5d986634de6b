/*
 * Stand-in for the channel's sign-in and billing SDK (com.bstsdk.usrcck), which can't be had here.
 * Its login screen signs a guest in under a new numeric uid; its billing answers unpaid unless a
 * test's own call to setPayForTest(true) lets it pay. Everything else is logged under "BstSDKManager".
 */
package com.bstsdk.usrcck;

import android.content.Context;
import android.util.Log;

import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class BstSDKManager {
    private static final String TAG = "BstSDKManager";
    private static BstSDKManager instance;

    private GCallback callback;
    private long lastUid;
    private boolean payForTest;

    public static BstSDKManager getInstance() {
        if (instance == null) {
            instance = new BstSDKManager();
        }
        return instance;
    }

    public void init(Context context, GCallback callback) {
        this.callback = callback;
        if (context == null) {
            callback.sdk_init_fail();
        } else {
            callback.sdk_init_success();
        }
    }

    public void SdkShowLogin() {
        lastUid++;
        Log.i(TAG, "guest signed in, uid=" + lastUid);
        callback.sdk_login_success(String.valueOf(lastUid));
    }

    public void SdkChangeAccount() {
        SdkShowLogin();
    }

    public void SdkLogout() {
        Log.i(TAG, "signed out");
        callback.sdk_logout();
    }

    public void SdkUploadGameRoleInfo(GameRoleData data) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> field : data.getFields().entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            String value = field.getValue() == null ? "" : field.getValue();
            query.append(field.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        Log.i(TAG, "upload role: " + query);
    }

    /** Only a test's own call sets this; billing otherwise answers unpaid. */
    public void setPayForTest(boolean pay) {
        payForTest = pay;
    }

    public void SdkShowRecharge(GameRoleData role, OrderInfo order) {
        String request = order.getGoodsName() + " amount=" + order.getAmount() + " serverId=" + role.getServerId();
        if (payForTest) {
            callback.sdk_recharge_success("paid " + request);
        } else {
            callback.sdk_recharge_fail(-1, "unpaid " + request);
        }
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }
}
