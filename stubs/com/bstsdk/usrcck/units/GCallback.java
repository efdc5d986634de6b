/*
 * Stand-in for the channel SDK's callback interface (com.bstsdk.usrcck), which can't be had here:
 * exactly the callbacks that HongZhuoSDK overrides.
 */
package com.bstsdk.usrcck.units;

public interface GCallback {
    void show_sdk_webview();

    void show_sdk_webview_width(int width);

    void js_create_order_success_callback(String data);

    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String uid);

    void sdk_login_fail(int code, String msg);

    void close_sdk_rechargewindow();

    void sdk_logout();

    void sdk_recharge_success(String msg);

    void sdk_recharge_fail(int code, String msg);

    void hide_sdk_loginwindow();

    void exit_app();

    void show_float_view(String data);
}
