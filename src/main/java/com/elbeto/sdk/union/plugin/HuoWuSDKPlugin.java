/*
 * Adapts the union SDK's plugin calls to the channel SDK. Lifecycle callbacks are passed straight
 * to the channel SDK singleton. Login, pay, exit and role reporting are translated into channel
 * calls. Login first runs a lazy, one-time channel initialization. The init listener registered
 * there then receives every later login, pay, logout, real-name and special-function result and
 * turns it into the plugin's notify callbacks. Role data reported by the game is cached in fields
 * and reused to fill gaps in later payment requests.
 */
package com.elbeto.sdk.union.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.cylatix.sdk.HYUPOrder;
import com.cylatix.sdk.HYUPSDK;
import com.cylatix.sdk.PayParams;
import com.cylatix.sdk.ProductQueryResult;
import com.cylatix.sdk.SDKParams;
import com.cylatix.sdk.UserExtraData;
import com.cylatix.sdk.platform.HYUPExitListener;
import com.cylatix.sdk.platform.HYUPInitListener;
import com.cylatix.sdk.platform.HYUPPlatform;
import com.cylatix.sdk.plugin.HYUPSpecialInterface;
import com.cylatix.sdk.verify.URealNameInfo;
import com.cylatix.sdk.verify.UToken;
import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.UserInfo;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk渠道插件类
 *
 */
public class HuoWuSDKPlugin extends AbsSDKPlugin {

    /**
     * Moves UN_INIT to INIT_ING when init starts, then to INIT_SUCCESS or INIT_FAIL from
     * onInitResult. A failed state is treated like UN_INIT, so the next login retries
     * initialization.
     */
    private SDKInitState mSDKInitState = SDKInitState.UN_INIT;
    /**
     * Continuation for the latest login request; each initChannelSDK call with a listener
     * overwrites it, and only an init success invokes it.
     */
    private OnEventChainListener mOnLoginEventChainListener;

    public HuoWuSDKPlugin(Context context) {
        super(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        debug("onApplicationCreate");
    }

    @Override
    public void onCreate(Activity activity) {
        debug("onCreate");
        HYUPSDK.getInstance().onCreate();
    }

    @Override
    public void onStart(Activity activity) {
        debug("onStart");
        HYUPSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        debug("onRestart");
        HYUPSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        debug("onResume");
        HYUPSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        debug("onPause");
        HYUPSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        debug("onStop");
        HYUPSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy(Activity activity) {
        debug("onDestroy");
        HYUPSDK.getInstance().onDestroy();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        debug("onActivityResult");
        // The activity argument is dropped because the channel SDK methods take no activity.
        HYUPSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        debug("onNewIntent");
        HYUPSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void login(Activity activity) {
        debug("login");
        // Login does not run until initialization has succeeded; if init is already done, the
        // continuation runs at once on the calling thread.
        initChannelSDK(activity, new OnEventChainListener() {
            @Override
            public void onExecute(boolean result, String error) {
                if (result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The login call is posted to the UI thread and uses the channel SDK's
                            // own context; its outcome arrives later in onLoginResult.
                            HYUPPlatform.getInstance().login(HYUPSDK.getInstance().getContext());
                        }
                    });
                } else {
                    notifyLoginFailed(error);
                }
            }
        });

    }

    @Override
    public void logout(Activity activity) {
        debug("logout");
        // Completion is reported through the onLogout callback of the init listener, not here.
        HYUPPlatform.getInstance().logout();
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        HYUPSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo) {
        debug("pay");
        // Payment details come from the server-provided JSON string; "money" becomes the price and
        // "attach" becomes the extension passed back through the channel.
        String json = payInfo.getServerPayData();
        if (TextUtils.isEmpty(json)) {
            notifyPayFailed("server pay data is null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString yields an empty string for a missing key, and that makes the parseInt
            // below throw, so a missing or non-integer money ends in the catch as a pay failure.
            String money = jsonObject.optString("money");
            String ext = jsonObject.optString("attach");

            String productName = TextUtils.isEmpty(payInfo.getProductName()) ? "游戏充值" : payInfo.getProductName();
            String productId = TextUtils.isEmpty(payInfo.getProductId()) ? "" : payInfo.getProductId();
            /*若CP在充值时无法提供服务器、角色等信息，可直接使用上传信息里面传过来的值*/
            String roleLevel;  //等级
            String serverId;  //服务器Id
            String serverName;
            String roleId;
            String roleName;
            // Defaulting to "0" keeps parseInt at the level setter from failing on an empty level;
            // a non-numeric level still throws and fails the payment.
            roleLevel = TextUtils.isEmpty(payInfo.getRoleLevel()) ? "0" : payInfo.getRoleLevel();
            // The cached value replaces the pay value only when the pay value is empty and a cache
            // exists. For example, with an empty serverId and a cached "s12", "s12" is sent; with
            // both empty, the empty pay value is sent as is.
            if (TextUtils.isEmpty(payInfo.getServerId()) && !TextUtils.isEmpty(mCacheServerId)) {// 支付结构里的serverId为空，用缓存的替代
                debug("CP支付传的区服id为空，用缓存的区服id代替");
                serverId = mCacheServerId;
            } else {
                serverId = payInfo.getServerId();
            }
            if (TextUtils.isEmpty(payInfo.getServerName()) && !TextUtils.isEmpty(mCacheServerName)) {// 支付结构里的serverName为空，用缓存的替代
                debug("CP支付传的区服名为空，用缓存的区服名代替");
                serverName = mCacheServerName;
            } else {
                serverName = payInfo.getServerName();
            }
            if (TextUtils.isEmpty(payInfo.getRoleId()) && !TextUtils.isEmpty(mCacheRoleId)) {// 支付结构里的roleId为空，用缓存的替代
                debug("CP支付传的角色id为空，用缓存的角色id代替");
                roleId = mCacheRoleId;
            } else {
                roleId = payInfo.getRoleId();
            }
            if (TextUtils.isEmpty(payInfo.getRoleName()) && !TextUtils.isEmpty(mCacheRoleName)) {// 支付结构里的roleName为空，用缓存的替代
                debug("CP支付传的角色名为空，用缓存的角色名代替");
                roleName = mCacheRoleName;
            } else {
                roleName = payInfo.getRoleName();
            }
            // Every order is a single unit with no coin amount; the price alone carries the
            // charge.
            PayParams params = new PayParams();
            params.setBuyNum(1);//购买数量
            params.setCoinNum(0);
            params.setExtension(ext);
            params.setPrice(Integer.parseInt(money));
            params.setProductId(productId);
            params.setProductName(productName);
            params.setProductDesc("游戏充值");
            // 购买角色id
            params.setRoleId(roleId);
            // 购买的角色等级
            params.setRoleLevel(Integer.parseInt(roleLevel));
            // 购买角色名
            params.setRoleName(roleName);
            // 购买的服务器id
            params.setServerId(serverId);
            // 购买的服务器名
            params.setServerName(serverName);
            // The VIP level is fixed at "1" whatever the role's real status.
            params.setVip("1");
            // The result comes back asynchronously through onPayResult or onSinglePayResult in the
            // init listener.
            HYUPPlatform.getInstance().pay(activity, params);
        } catch (Exception e) {
            e.printStackTrace();
            debug("pay->catch->" + e.getMessage());
            // Falls back to a generic message when the exception has none.
            notifyPayFailed(TextUtils.isEmpty(e.getMessage()) ? "支付失败." : e.getMessage());
        }
    }

    @Override
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener onExitListener) {
        debug("退出");
        // The confirmation dialog is shown only when the channel SDK hands the exit back to the
        // game through onGameExit; the union OnExitListener is never called here.
        HYUPPlatform.getInstance().exitSDK(new HYUPExitListener() {
            @Override
            public void onGameExit() {
                new AlertDialog.Builder(activity).setTitle("退出确认").setMessage
                        ("确认退出游戏吗？").setCancelable(true).setPositiveButton("再玩会", new
                        DialogInterface.OnClickListener() {
                            // The positive button has an empty handler; the dialog simply closes
                            // and the game continues.
                            @Override
                            public void onClick(DialogInterface d, int which) {
                            }
                        }).setNeutralButton("退出", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Activities are finished before the process is killed.
                        finishAllActivity();
                        killProcess();
                    }
                }).show();
            }
        });
    }

    @Override
    public void onReportRoleInfo(RoleInfo roleInfo) {
        // Each report overwrites all four cached values, including with empty or null ones, so pay
        // falls back to whatever the latest report held.
        if (roleInfo != null) {
            debug("HYUPSDK.onReportRoleInfo->" + roleInfo.getType());
            mCacheServerId = roleInfo.getServerId();
            mCacheServerName = roleInfo.getServerName();
            mCacheRoleId = roleInfo.getRoleId();
            mCacheRoleName = roleInfo.getRoleName();
            debug("缓存角色信息->cacheServerId=" + mCacheServerId + ",cacheServerName="+ mCacheServerName +",cacheRoleId=" + mCacheRoleId + ",cacheRoleName=" + mCacheRoleName);
        } else {
            debug("HYUPSDK.onReportRoleInfo->null");
        }
        // Called even for null, which reportRoleInfo handles by returning without submitting
        // anything.
        reportRoleInfo(roleInfo);
    }

    private void reportRoleInfo(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return;
        }
        // Empty fields are reported as "0".
        String serverId = TextUtils.isEmpty(roleInfo.getServerId()) ? "0" : roleInfo
                .getServerId();
        String serverName = TextUtils.isEmpty(roleInfo.getServerName()) ? "0" : roleInfo
                .getServerName();
        String roleId = TextUtils.isEmpty(roleInfo.getRoleId()) ? "0" : roleInfo
                .getRoleId();
        String roleName = TextUtils.isEmpty(roleInfo.getRoleName()) ? "0" : roleInfo
                .getRoleName();
        String roleLevel = TextUtils.isEmpty(roleInfo.getRoleLevel()) ? "0" : roleInfo
                .getRoleLevel();
        String power = TextUtils.isEmpty(roleInfo.getRolePower()) ? "0" : roleInfo.getRolePower();
        //平台上报数据
        UserExtraData data = new UserExtraData();
        // 将角色信息类型映射为渠道SDK的上报类型
        int dataType = 4;
        // Translates union report types to channel types: 1→2, 2→3, 3→4, 5→5. Any other type, such
        // as 4, keeps the default of 4.
        switch (roleInfo.getType()) {
            case 1:
                dataType = 2;
                break;
            case 2:
                dataType = 3;
                break;
            case 3:
                dataType = 4;
                break;
            case 5:
                dataType = 5;
                break;
        }
        data.setDataType(dataType);
        data.setMoneyNum(0);
        // Both create time and level-up time are the current time in seconds, so each report
        // restamps them.
        data.setRoleCreateTime(System.currentTimeMillis() / 1000);
        data.setRoleID(roleId);
        data.setRoleName(roleName);
        data.setRoleLevel(roleLevel);
        data.setRoleLevelUpTime(System.currentTimeMillis() / 1000);
        data.setServerID(serverId);
        data.setServerName(serverName);
        data.setPower(power);
        HYUPPlatform.getInstance().submitExtraData(data);
    }

    private void initChannelSDK(Activity activity) {
        // Marking INIT_ING before calling init makes later login calls wait for this run instead
        // of starting a second one.
        mSDKInitState = SDKInitState.INIT_ING;
        HYUPPlatform.getInstance().init(activity, new HYUPInitListener() {
            @Override
            public void onDestroy() {
                debug("HYUPSDK", "game onDestroy callback called.");
            }

            @Override
            public void onInitResult(int code, String msg) {//初始化回调结果
                debug("HYUPSDK", "init result.code:" + code + ";msg:" + msg);
                debug("HYUPSDK", "curr start from game center:" + HYUPSpecialInterface.getInstance().isFromGameCenter(activity));
                // Only codes 1 and 2 change the state. Any other code leaves it at INIT_ING, so
                // later logins just wait.
                switch (code) {
                    case 1: {//初始化成功
                        mSDKInitState = SDKInitState.INIT_SUCCESS;
                        if (mOnLoginEventChainListener != null) {
                            // This is where a login that was waiting during initialization
                            // resumes.
                            mOnLoginEventChainListener.onExecute(true, "渠道SDK初始化成功");
                        }
                    }
                    break;
                    case 2: {//初始化失败
                        mSDKInitState = SDKInitState.INIT_FAIL;
                        // A failure notifies login directly instead of through the continuation;
                        // the INIT_FAIL state lets the next login call retry init.
                        notifyLoginFailed("初始化失败");
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int code, UToken uToken) {//登录结果回调
                switch (code) {
                    case 4: {//登录成功
                        debug("HYUPSDK->", "login success ->data：" + uToken);
                        // A successful channel login is only provisional: the user counts as
                        // logged in only after the server check in tokenCheck.
                        if (uToken != null) {
                            tokenCheck(uToken.getUserID(), uToken.getToken());//登录
                        } else {
                            notifyLoginFailed("登录失败");//登录失败
                        }
                    }
                    break;
                    case 5: {//登录失败
                        debug("HYUPSDK->", "login failed from sdk.");
                        notifyLoginFailed("登录失败");//登录失败
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onPayResult(int code, String msg) {//支付结果回调
                debug("HYUPSDK", "pay result. code:" + code + ";orderID:" + msg);
                switch (code) {
                    case 10: {//支付成功
                        notifyPaySuccess();//支付成功
                    }
                    break;
                    case 33: {//支付取消
                        notifyPayCancel();//支付取消
                    }
                    break;
                    case 11: {//支付失败
                        notifyPayFailed("支付失败");//支付失败
                    }
                    break;
                    // Code 34 is handled exactly like 11; codes not listed here are ignored.
                    case 34: {//支付失败
                        notifyPayFailed("支付失败");//支付失败
                    }
                    break;
                }
            }


            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {
                // Only logged; the query result is not forwarded to the game.
                debug("HYUPSDK", "product query result:" + list.size());
            }

            @Override
            public void onRealnameResult(URealNameInfo uRealNameInfo) {
                debug("HYUPSDK", "realname result. isRealName:" + uRealNameInfo.isRealname()
                        + ";age:" + uRealNameInfo.getAge());
                if (uRealNameInfo.isRealname()) {//实名认证成功
                    debug("HYUPSDK", "玩家已完成实名，年龄：" + uRealNameInfo.getAge());
                } else {
                    // A failed check from a query, rather than from a registration attempt, tries
                    // the channel's real-name screen; a false return means the channel has none.
                    if (uRealNameInfo.isTypeQuery()) {
                        //查询结果为未实名认证，尝试调起渠道的实名认证界面
                        if (!HYUPPlatform.getInstance().realNameRegister()) {
                            debug("HYUPSDK", "渠道未提供实名认证界面接口，请调用游戏自己的实名认证界面");
                        }
                    }
                }
            }

            @Override
            public void onSinglePayResult(int code, HYUPOrder order) {//下单回调
                debug("HYUPSDK", "single pay callback. code:" + code);
                switch (code) {
                    // Codes 10 and 11 here map to the same pay notifications as in onPayResult.
                    case 10: {//下单回调
                        notifyPaySuccess();
                    }
                    break;

                    case 11: {
                        notifyPayFailed("充值失败");
                    }
                    break;
                }
            }

            @Override
            public void onSwitchAccount(UToken uToken) {//切换账号
                //调用登出接口，退出登录，重新拉取登录界面
                JzUnionSDK.logout(getCurrentActivity());
            }


            @Override
            public void onLogout() {//登出结果回调
                // The game's logout listener is run on the main thread and gets null for its
                // argument.
                HYUPSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getOnSdkLogoutListener() != null) {
                            debug("HYUPSDK.onLogout->通知游戏登出");
                            getOnSdkLogoutListener().onLogout(null);
                        } else {
                            debug("HYUPSDK.onLogout->getOnSdkLogoutListener() is null");
                        }
                    }
                });
            }


            @Override
            public void onResult(int code, String data) {
                // Only code 59 is handled. When the payload names jumpGameRecommend, its orderId
                // is sent back to the channel as a recommendation award upload.
                if (code == 59) {//特殊接口回调
                    debug("HYUPSDK", "special func callback." + data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String funcName = jsonObject.optString("name","");
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        if ("jumpGameRecommend".equalsIgnoreCase(funcName)) {//跳转推荐更多游戏回调
                            String orderId = jsonData.optString("orderId", "");
                            SDKParams sdkParams = new SDKParams();
                            sdkParams.put("orderId", orderId);
                            HYUPSpecialInterface.getInstance().callSpecailFunc(activity,"uploadGameRecommendAward",sdkParams);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Last role info from onReportRoleInfo, used by pay to fill empty role and server fields.
     */
    private String mCacheServerId;
    private String mCacheServerName;
    private String mCacheRoleId;
    private String mCacheRoleName;
    String mSDKExtraParam;
    /**
     * Runs the server check on a new thread, so the login success or failure notification is sent
     * from that worker thread.
     */
    private void tokenCheck(final long uid, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Hashtable<String, Object> params = new Hashtable<>();
                    params.put("token", token);
                    params.put("userID", uid);
                    // The uid is passed both as the string user id and, as a long, in the
                    // parameter table next to the token.
                    TokenVerifyResponse response = tokenVerify(getCurrentActivity(), String.valueOf(uid), params);
                    if (response != null) {
                        if (response.isSuccess()) {
                            // The current user is set before the game is told login succeeded, so
                            // the user is already set when the game's callback runs.
                            UserInfo userInfo = createUsdkUserInfo(response);
                            setCurrentUser(userInfo);
                            notifyLoginSuccess(userInfo);
                        } else {
                            notifyLoginFailed(response.getRespMsg());
                        }
                    } else {
                        notifyLoginFailed("登录失败.");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during verification is reported as an ordinary login failure.
                    notifyLoginFailed("登录失败.");
                }
            }
        }).start();
    }

    /**
     * Decides by state whether to continue the login now, wait for an init already running, or
     * start initialization again for UN_INIT or INIT_FAIL.
     */
    private void initChannelSDK(final Activity activity, OnEventChainListener onLoginEventChainListener) {
        mOnLoginEventChainListener = onLoginEventChainListener;
        if (mSDKInitState == SDKInitState.INIT_SUCCESS) {
            if (mOnLoginEventChainListener != null) {
                mOnLoginEventChainListener.onExecute(true, "渠道SDK已初始化成功");
            }
        } else if (mSDKInitState == SDKInitState.INIT_ING) {
            // Nothing more happens here; the newly stored continuation will be run by onInitResult
            // if init succeeds.
            debug("渠道SDK正在初始化，请稍候");
        } else {
            initChannelSDK(activity);
        }
    }

    /**
     * Lifecycle of the channel SDK initialization, stored in mSDKInitState and checked before each
     * login.
     */
    public enum SDKInitState {
        UN_INIT,//未初始化
        INIT_ING,//初始化中
        INIT_SUCCESS,//初始化成功
        INIT_FAIL  //初始化失败
    }
}
