package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK, not its code (no network): what a banner or interstitial reports. */
public interface IAdListener {

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdFailed(VivoAdError error);

    void onAdClosed();
}
