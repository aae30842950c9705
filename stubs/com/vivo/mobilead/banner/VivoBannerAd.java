package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK, not its code (no network): a banner view that reports when it shows, a tap and its close button. */
public class VivoBannerAd {

    private LinearLayout adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        if (StandInAd.hasNoAd(params.positionId)) {
            StandInAd.post(() -> listener.onAdFailed(new VivoAdError(StandInAd.NO_AD, StandInAd.NO_AD_MSG)));
            return;
        }
        adView = new LinearLayout(activity) {
            private boolean shown;

            /** Reports a show each time the banner comes into sight. */
            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                post(() -> {
                    if (isShown() && !shown) listener.onAdShow();
                    shown = isShown();
                });
            }
        };
        adView.addView(StandInAd.label(activity, "横幅广告", v -> listener.onAdClick()));
        adView.addView(StandInAd.label(activity, " × ", v -> listener.onAdClosed()));
        StandInAd.post(listener::onAdReady);
    }

    /** null when no ad came */
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adView = null;
    }
}
