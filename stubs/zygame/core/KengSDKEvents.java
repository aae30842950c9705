package zygame.core;

import zygame.listeners.PayListener;

/** Stand-in for the host game framework (zygame), not its code: the game's pay listener. */
public class KengSDKEvents {

    private static PayListener payListener;

    /** The host registers the game's pay listener. */
    public static void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static PayListener _getPayListener() {
        return payListener;
    }
}
