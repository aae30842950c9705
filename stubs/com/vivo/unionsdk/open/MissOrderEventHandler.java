package com.vivo.unionsdk.open;

import java.util.List;

/** Stand-in for the vivo union SDK (account and pay), not its code: orders paid and not reported complete. */
public interface MissOrderEventHandler {

    void process(List<OrderResultInfo> orders);
}
