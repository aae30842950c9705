package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/** Stand-in for the vivo ad SDK, not its code (no network): what a splash reports. */
public interface SplashAdListener {

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADDismissed();
}
