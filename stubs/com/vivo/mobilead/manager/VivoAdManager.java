package com.vivo.mobilead.manager;

import android.app.Application;

/** Stand-in for the vivo ad SDK, not its code (no network): keeps the app id it is started with. */
public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();

    private String appId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
        appId = mediaId;
    }

    public String getAppId() {
        return appId;
    }
}
