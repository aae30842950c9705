package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account and pay), not its code: an order's result. */
public class OrderResultInfo {

    private final String transNo;

    public OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
