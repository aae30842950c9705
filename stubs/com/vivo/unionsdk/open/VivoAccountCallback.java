package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account and pay), not its code: the account's sign-in and sign-out. */
public interface VivoAccountCallback {

    void onVivoAccountLogin(String name, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
