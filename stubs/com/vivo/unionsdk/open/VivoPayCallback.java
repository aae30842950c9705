package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account and pay), not its code: a payment's result. */
public interface VivoPayCallback {

    void onVivoPayResult(int code, OrderResultInfo orderInfo);
}
