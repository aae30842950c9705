package zygame.modules;

import zygame.listeners.VideoAdListener;

/** Stand-in for the host game framework (zygame), not its code: an ad module the host creates and calls. */
public abstract class VideoAd {

    public abstract void onInit(VideoAdListener l);

    public abstract void onLoad();

    public abstract void onShow();

    public abstract Boolean isLoaded();

}
