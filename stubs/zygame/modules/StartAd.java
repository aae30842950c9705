package zygame.modules;

import zygame.listeners.AdListener;

/** Stand-in for the host game framework (zygame), not its code: a module the host creates and starts. */
public abstract class StartAd {

    public abstract void onInit(AdListener l);
}
