/*
 * Drives HuoWuSDKPlugin under Robolectric as the union host would, with BstSDKManager as the
 * channel, and checks what the game hears. The game's results are read back as log lines under
 * AbsSDKPlugin.RESULT_TAG, and the channel's calls under the BstSDKManager and HYUPSDK tags, so
 * every assertion depends on the exact wording of those messages. setUp turns billing to unpaid,
 * builds a fresh activity and plug-in, and records each logout. Token checks after login finish on
 * another thread, so awaitResult polls until a new result appears.
 */
package com.elbeto.sdk.union.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.bstsdk.usrcck.BstSDKManager;
import com.cylatix.sdk.HYUPSDK;
import com.cylatix.sdk.HYUPUserAdapter;
import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Each job as the union host drives the plug-in, asserting on what reaches the game. */
@RunWith(RobolectricTestRunner.class)
public class HuoWuSDKPluginTest {
    private Activity activity;
    private HuoWuSDKPlugin plugin;
    private final List<Boolean> logoutsOnMainThread = new ArrayList<>();

    @Before
    public void setUp() {
        // Reset in every test so that an earlier setPayForTest(true) on the shared instance cannot
        // make a payment succeed.
        BstSDKManager.getInstance().setPayForTest(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new HuoWuSDKPlugin(activity);
        // Records true only when the listener gets a null user on the main thread, so a logout
        // from a worker thread or one carrying a user shows up as false.
        plugin.setOnSdkLogoutListener(user -> logoutsOnMainThread.add(user == null && Looper.myLooper() == Looper.getMainLooper()));
    }

    /** What the game was told, newest last. */
    static List<String> results() {
        List<String> results = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AbsSDKPlugin.RESULT_TAG)) {
            results.add(item.msg);
        }
        return results;
    }

    /**
     * The newest message under the tag, or null when none was logged.
     */
    static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** Runs the main looper until the game has been told one more result (token checks run on their own thread). */
    static String awaitResult(int before) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. Each round runs posted main-thread work
        // so that results handed over from the token thread are delivered. On timeout it still
        // returns the newest result, which may be an older one.
        for (int i = 0; i < 500 && results().size() <= before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return lastLog(AbsSDKPlugin.RESULT_TAG);
    }

    private String login() throws InterruptedException {
        // Counting first lets awaitResult wait for this login's result rather than return an
        // earlier one.
        int before = results().size();
        plugin.login(activity);
        return awaitResult(before);
    }

    private RoleInfo role(int type) {
        RoleInfo role = new RoleInfo();
        role.setType(type);
        role.setServerId("7");
        role.setRoleName("hero");
        return role;
    }

    @Test
    public void appStartHandsTheManifestApplicationToTheUnionHost() {
        // The activity is tracked only if JzUnionSDK.onApplicationCreate registered its lifecycle
        // callbacks, so this also proves that the application did that.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HuoWuApplication);
        assertSame(activity, JzUnionSDK.getCurrentActivity());
    }

    @Test
    public void loginInitsTheChannelOnceAndVerifiesItsToken() throws InterruptedException {
        String first = login();
        assertTrue(first, first.startsWith("login success uid="));
        plugin.logout(activity);
        // Clearing the log leaves only the second login's HYUPSDK lines; none of them may be a
        // begin-init line, which shows the channel inits only once.
        ShadowLog.clear();
        String second = login();
        assertTrue(second, second.startsWith("login success uid="));
        // BstSDKManager counts up a new uid on every sign-in, so the two success messages must
        // differ.
        assertNotEquals(first, second);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HYUPSDK")) {
            assertFalse(item.msg.startsWith("begin init"));
        }
    }

    @Test
    public void loginFailsWhenTheChannelCannotInit() throws InterruptedException {
        // A null activity must surface to the game as a login failure caused by the channel's
        // failed init.
        plugin.login(null);
        assertEquals("login failed: 初始化失败", awaitResult(0));
    }

    @Test
    public void logoutTellsTheGameOnTheMainThread() throws InterruptedException {
        login();
        plugin.logout(activity);
        assertEquals(List.of(true), logoutsOnMainThread);
    }

    @Test
    public void switchAccountLogsTheGameOut() throws InterruptedException {
        login();
        int before = results().size();
        // A switch must log the game out once, on the main thread, and add no result message for
        // it.
        HYUPSDK.getInstance().getUser().switchLogin();
        assertEquals(List.of(true), logoutsOnMainThread);
        assertEquals(before, results().size());
    }

    @Test
    public void payReportsWhatBillingAnswers() throws InterruptedException {
        login();
        // The type-2 report comes first so that serverId 7 is on hand for the recharge request.
        plugin.onReportRoleInfo(role(2));
        PayInfo pay = new PayInfo();
        pay.setServerPayData("{\"money\":\"600\",\"attach\":\"a1\"}");
        plugin.pay(activity, pay);
        assertEquals("pay failed: 支付失败", lastLog(AbsSDKPlugin.RESULT_TAG));
        // With billing unpaid, BstSDKManager answers with a failure; the plug-in logs code 11 with
        // a message built from the goods name, amount 600 taken from money, and serverId 7.
        assertEquals("pay result. code:11;orderID:unpaid 游戏充值 amount=600 serverId=7", lastLog("HYUPSDK"));

        BstSDKManager.getInstance().setPayForTest(true);
        plugin.pay(activity, pay);
        assertEquals("pay success", lastLog(AbsSDKPlugin.RESULT_TAG));

        // Empty pay data and non-numeric money both fail before billing, the second with the
        // number parser's own message.
        pay.setServerPayData("");
        plugin.pay(activity, pay);
        assertEquals("pay failed: server pay data is null", lastLog(AbsSDKPlugin.RESULT_TAG));
        pay.setServerPayData("{\"money\":\"6y\"}");
        plugin.pay(activity, pay);
        assertEquals("pay failed: For input string: \"6y\"", lastLog(AbsSDKPlugin.RESULT_TAG));
    }

    @Test
    public void roleReportsReachTheChannelWithTheirEvent() throws Exception {
        login();
        // Types 3 and 4 both expect the same event name; 4 comes last to check the mapping still
        // holds after an exit report.
        int[] types = {1, 2, 3, 5, 4};
        String[] events = {"注册", "登录", "升级", "退出", "升级"};
        for (int i = 0; i < types.length; i++) {
            plugin.onReportRoleInfo(role(types[i]));
            String upload = lastLog("BstSDKManager");
            assertTrue(upload, upload.startsWith("upload role: serverId=7&"));
            // The event name is URL-encoded the way BstSDKManager's upload encodes each value, and
            // it must be the last field in the query.
            assertTrue(upload, upload.endsWith("&eventName=" + URLEncoder.encode(events[i], "UTF-8")));
        }
        RoleInfo zone = role(3);
        zone.setServerId("s1");
        // A non-numeric server ID is passed through unchanged.
        plugin.onReportRoleInfo(zone);
        assertTrue(lastLog("BstSDKManager").startsWith("upload role: serverId=s1&"));
        int uploads = ShadowLog.getLogsForTag("BstSDKManager").size();
        // A null role must upload nothing, so the count of BstSDKManager lines stays the same.
        plugin.onReportRoleInfo(null);
        assertEquals(uploads, ShadowLog.getLogsForTag("BstSDKManager").size());
    }

    @Test
    public void exitConfirmFinishesTheActivities() {
        plugin.exit(activity, null, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出确认", shadowOf(dialog).getTitle());
        // The neutral button is the one that confirms. Idling afterwards lets posted work run
        // before the checks that the activity is finishing and the process was killed.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesTheChannel() throws InterruptedException {
        login();
        plugin.onResume(activity);
        assertEquals("onResume", lastLog("BstSDKManager"));
        plugin.onStop(activity);
        assertEquals("onStop", lastLog("BstSDKManager"));
    }

    @Test
    public void resultCodesAndBadLoginDataReachTheGame() throws InterruptedException {
        login();
        // Codes 33 and 34 reach onPayResult through HYUPSDK.onResult and must become a cancel and
        // a failure; code 5 must become a login failure.
        HYUPSDK.getInstance().onResult(33, "");
        assertEquals("pay cancel", lastLog(AbsSDKPlugin.RESULT_TAG));
        HYUPSDK.getInstance().onResult(34, "");
        assertEquals("pay failed: 支付失败", lastLog(AbsSDKPlugin.RESULT_TAG));
        HYUPSDK.getInstance().onResult(5, "");
        assertEquals("login failed: 登录失败", lastLog(AbsSDKPlugin.RESULT_TAG));
        plugin.logout(activity);
        // After logout no token is held, so "{}", which has no uid, gives a null token and is
        // reported as a failed login rather than a switch.
        HYUPSDK.getInstance().onLoginResult("{}");
        assertEquals("login failed: 登录失败", lastLog(AbsSDKPlugin.RESULT_TAG));
    }

    @Test
    public void recommendCallbackUploadsTheAward() throws InterruptedException {
        login();
        // HYUPSDK.onResult maps no case for 59, so it reaches the listener's onResult; the
        // expected outcome is an award upload through callSpecailFunc, whose log line carries the
        // order ID.
        HYUPSDK.getInstance().onResult(59, "{\"name\":\"jumpGameRecommend\",\"data\":{\"orderId\":\"o1\"}}");
        String call = lastLog("HYUPSDK");
        assertTrue(call, call.startsWith("special func uploadGameRecommendAward"));
        assertTrue(call, call.contains("orderId=o1"));
    }

    @Test
    public void channelUserSupportsItsFourMethods() throws InterruptedException {
        login();
        HYUPUserAdapter user = HYUPSDK.getInstance().getUser();
        // All four user methods must be claimed as supported, while pay, which HYUPPlatform sends
        // to HongZhuoSDK, must not.
        for (String method : new String[]{"login", "switchLogin", "logout", "submitExtraData"}) {
            assertTrue(method, user.isSupportMethod(method));
        }
        assertFalse(user.isSupportMethod("pay"));
    }
}
