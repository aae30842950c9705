package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

/** Stand-in for the vivo ad SDK, not its code (no network): why no banner or interstitial came. */
public class VivoAdError extends AdError {

    public VivoAdError(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
