package zygame.modules;

import zygame.listeners.AdListener;

/** Stand-in for the host game framework (zygame), not its code: an ad module the host creates and calls. */
public abstract class InterstitialAd {

    public abstract void onInit(AdListener l);

    public abstract void onLoad();

    public abstract void onShow();

    public abstract Boolean isLoaded();

}
