package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the vivo ad SDK, not its code (no network): the plain views and main-looper posts of the stand-in ads. */
public class StandInAd {

    public static final int NO_AD = 402;
    public static final String NO_AD_MSG = "empty position id: no ad";

    public static boolean hasNoAd(String positionId) {
        return positionId == null || positionId.isEmpty();
    }

    public static void post(Runnable step) {
        postDelayed(step, 0);
    }

    public static void postDelayed(Runnable step, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(step, delayMs);
    }

    /** A plain tappable view with a word on it. */
    public static TextView label(Context context, String text, View.OnClickListener tap) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setOnClickListener(tap);
        return view;
    }

    /** Shows the ad as a plain view in a dialog over the Activity; closing the dialog runs closed. */
    public static Dialog dialog(Activity activity, String text, View.OnClickListener tap, final Runnable closed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(label(activity, text, tap));
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        return dialog;
    }
}
