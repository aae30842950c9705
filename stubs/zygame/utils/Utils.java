package zygame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/** Stand-in for the host game framework (zygame), not its code: the game's Activity and the app's manifest. */
public class Utils {

    private static Activity activity;

    /** The host hands in the game's Activity. */
    public static void setContext(Activity gameActivity) {
        activity = gameActivity;
    }

    public static Context getContext() {
        return activity;
    }

    /** Manifest meta-data of the app; values that look like numbers arrive as numbers. */
    public static String getMetaDataKey(String key) {
        try {
            Object value = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean getIsLandScape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static String getAppID() {
        return activity.getPackageName();
    }

    public static void close() {
        activity.finish();
    }
}
