package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandInAd;

/** Stand-in for the vivo ad SDK, not its code (no network): a video that plays for a set time in a dialog, then completes. */
public class VivoVideoAd {

    public static final long PLAY_MS = 15 * 1000;

    private final VideoAdParams params;
    private final VideoAdListener listener;
    private boolean loaded;
    private boolean playing;
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (StandInAd.hasNoAd(params.positionId)) {
                listener.onAdFailed(StandInAd.NO_AD + ":" + StandInAd.NO_AD_MSG);
            } else {
                loaded = true;
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            listener.onVideoError("video not loaded");
            return;
        }
        loaded = false;
        playing = true;
        final long start = SystemClock.uptimeMillis();
        StandInAd.dialog(activity, "激励视频", null, () -> {
            playing = false;
            if (completed) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) (SystemClock.uptimeMillis() - start));
            }
        });
        listener.onVideoStart();
        StandInAd.postDelayed(() -> {
            if (playing) {
                completed = true;
                listener.onVideoCompletion();
            }
        }, PLAY_MS);
    }
}
