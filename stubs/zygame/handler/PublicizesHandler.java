package zygame.handler;

import java.util.HashMap;

import zygame.config.PublicizesPlatformConfig;

/** Stand-in for the host game framework (zygame), not its code: the ad plan, by platform, which the host fills. */
public class PublicizesHandler {

    private static final PublicizesHandler instance = new PublicizesHandler();

    public final Plans plans = new Plans();

    public static PublicizesHandler getInstance() {
        return instance;
    }

    public static class Plans extends HashMap<String, PublicizesPlatformConfig> {

        /** null for a platform with no plan */
        public PublicizesPlatformConfig getPubliceizesPlatformConfig(String platform) {
            return get(platform);
        }
    }
}
