package zygame.modules;

import zygame.listeners.PayListener;

/** Stand-in for the host game framework (zygame), not its code: the pay module the host creates and calls. */
public abstract class ExtendPay {

    public abstract void onInit(PayListener l);

    public abstract void pay(int id);

    public abstract Boolean onExit();

    public abstract Boolean onLogin();

    public abstract Boolean onOpenMoreGame();
}
