package com.vivo.mobilead.splash;

import android.app.Activity;
import android.app.Dialog;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.StandInAd;

/** Stand-in for the vivo ad SDK, not its code (no network): a splash shown in a dialog that dismisses itself after a few seconds. */
public class VivoSplashAd {

    public static final long SHOW_MS = 5 * 1000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private Dialog dialog;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (StandInAd.hasNoAd(params.positionId)) {
                listener.onNoAD(new AdError(StandInAd.NO_AD, StandInAd.NO_AD_MSG));
                return;
            }
            dialog = StandInAd.dialog(activity, "开屏广告", v -> listener.onADClicked(), listener::onADDismissed);
            listener.onADPresent();
            StandInAd.postDelayed(this::close, SHOW_MS);
        });
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }
}
