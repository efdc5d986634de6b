/*
 * Runs one scripted session of login, role report, pay, logout and exit through HuoWuSDKPlugin,
 * and prints it instead of asserting. ShadowLog.stream is pointed at System.out so that every log
 * line, the game's results included, appears in the test output.
 */
package com.elbeto.sdk.union.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The union host's part, as the README's start command runs it: Android has created the manifest's
 * Application; the host opens an Activity, loads the plug-in and drives it as a game would.
 * What reaches the game is printed as the "I/UnionSDK" lines.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionHostExample {
    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HuoWuSDKPlugin plugin = new HuoWuSDKPlugin(activity);
        plugin.setOnSdkLogoutListener(user -> System.out.println("game: logged out"));

        plugin.login(activity);
        // Waits for the login result, whose token check finishes on another thread, because the
        // steps after it need a signed-in user.
        HuoWuSDKPluginTest.awaitResult(0);

        RoleInfo role = new RoleInfo();
        role.setType(2);
        role.setServerId("1");
        role.setServerName("S1");
        role.setRoleId("r1");
        role.setRoleName("hero");
        role.setRoleLevel("10");
        // The type-2 report before pay gives the recharge request its server ID.
        plugin.onReportRoleInfo(role);

        PayInfo pay = new PayInfo();
        pay.setServerPayData("{\"money\":\"600\",\"attach\":\"a1\"}");
        pay.setProductName("60 gems");
        // This class never calls setPayForTest, so billing answers as BstSDKManager's current
        // setting allows.
        plugin.pay(activity, pay);

        plugin.logout(activity);

        // exit only shows the dialog; nothing clicks it here, so the activity is not finished.
        plugin.exit(activity, role, null);
        System.out.println("exit dialog shown: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
