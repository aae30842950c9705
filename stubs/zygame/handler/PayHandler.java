package zygame.handler;

import java.util.HashMap;

import zygame.data.ProductData;

/** Stand-in for the host game framework (zygame), not its code: the pay codes, by product id, which the host fills. */
public class PayHandler {

    private static final PayHandler instance = new PayHandler();

    public final PayCodes payCodes = new PayCodes();

    public static PayHandler getInstance() {
        return instance;
    }

    public static class PayCodes extends HashMap<Integer, ProductData> {

        /** null for an unknown id */
        public ProductData getProductData(int id) {
            return get(id);
        }
    }
}
