package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK, not its code (no network): an interstitial shown in a dialog. */
public class VivoInterstitialAd {

    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * This stub only checks whether the position id is empty, with no network request, unlike the
     * vivo SDK, which fetches an ad.
     */
    public void load() {
        StandInAd.post(() -> {
            if (StandInAd.hasNoAd(params.positionId)) {
                listener.onAdFailed(new VivoAdError(StandInAd.NO_AD, StandInAd.NO_AD_MSG));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        StandInAd.dialog(activity, "插屏广告", v -> listener.onAdClick(), listener::onAdClosed);
        listener.onAdShow();
    }
}
