package zygame.utils;

import android.content.Context;

/** Stand-in for the host game framework (zygame), not its code: values kept in SharedPreferences. */
public class SharedObject {

    public static void updateKey(String key, int value) {
        Utils.getContext().getSharedPreferences("SharedObject", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
