/*
 * Stand-in for the union SDK host (com.elbeto.sdk.union), which can't be had here: it tracks the
 * live activities of the application and holds the plug-in that registered itself.
 */
package com.elbeto.sdk.union.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elbeto.sdk.union.bridge.AbsSDKPlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JzUnionSDK {
    private static final List<Activity> activities = new CopyOnWriteArrayList<>();
    private static AbsSDKPlugin plugin;

    public static void onApplicationCreate(Application application) {
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    public static void setPlugin(AbsSDKPlugin sdkPlugin) {
        plugin = sdkPlugin;
    }

    public static void logout(Activity activity) {
        plugin.logout(activity);
    }

    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
