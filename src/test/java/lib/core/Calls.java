package lib.core;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Test helper: listeners that write down each call the modules make.
 */
public class Calls {

    /** A listener of the given type that adds each call to calls, as "method arg arg". */
    public static <T> T recorder(Class<T> type, final List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            if (args != null) {
                for (Object arg : args) {
                    call.append(' ').append(arg);
                }
            }
            calls.add(call.toString());
            return null;
        }));
    }
}
