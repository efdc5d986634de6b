package com.elbeto.sdk.union.plugin;

import com.cylatix.sdk.HYUPApplication;
import com.elbeto.sdk.union.api.JzUnionSDK;

/**
 * Application of the channel SDK; also forwards application creation to the union SDK.
 */
public class HuoWuApplication extends HYUPApplication {

    public HuoWuApplication() {}

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after super.onCreate() returns, so the channel application is set up before
        // the union SDK gets it.
        JzUnionSDK.onApplicationCreate(this);
    }

    public HuoWuApplication(int i) {
        super(0);
    }
}
