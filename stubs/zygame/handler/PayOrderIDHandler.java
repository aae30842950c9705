package zygame.handler;

import java.util.UUID;

/** Stand-in for the host game framework (zygame), not its code: a new order id each call. */
public class PayOrderIDHandler {

    public static String getOrderID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
