package zygame.config;

import java.util.HashMap;

/** Stand-in for the host game framework (zygame), not its code: one platform's ad ids, by key. */
public class PublicizesPlatformConfig extends HashMap<String, String> {

    public String getValue(String key) {
        return get(key);
    }
}
