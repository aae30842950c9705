package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account and pay), not its code: the real-name lookup. */
public interface VivoRealNameInfoCallback {

    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
