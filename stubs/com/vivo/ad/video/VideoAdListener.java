package com.vivo.ad.video;

/** Stand-in for the vivo ad SDK, not its code (no network): what a rewarded video reports. */
public interface VideoAdListener {

    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int positionMs);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onNetError(String reason);

    void onFrequency();

    void onRequestLimit();
}
