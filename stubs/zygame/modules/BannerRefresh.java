package zygame.modules;

import android.os.SystemClock;

/** Stand-in for the host game framework (zygame), not its code: allows a banner load at most once per 120 s. */
public class BannerRefresh {

    private static final long INTERVAL_MS = 120 * 1000;

    private long lastRefresh = -INTERVAL_MS;

    public boolean isRefresh() {
        long now = SystemClock.uptimeMillis();
        if (now - lastRefresh < INTERVAL_MS) {
            return false;
        }
        lastRefresh = now;
        return true;
    }
}
