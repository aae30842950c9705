package zygame.modules;

import zygame.listeners.CommonCallListener;

/** Stand-in for the host game framework (zygame), not its code: a module the host creates and starts. */
public abstract class ApplicationInit {

    public abstract void onInit(CommonCallListener l);
}
