package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for the vivo union SDK (account and pay), not its code: a local account and local orders, no network. */
public class VivoUnionSDK {

    private static final String localOpenId = UUID.randomUUID().toString().replace("-", "");
    private static final List<OrderResultInfo> missOrders = new ArrayList<>();

    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderHandler;
    private static Integer realNameAge;
    private static boolean realNameFails;
    private static int nextPayResult = -1;

    public static void initSdk(Context context, String vivoAppId, boolean debug) {
        appId = vivoAppId;
    }

    public static String getAppId() {
        return appId;
    }

    /** A test's own answer to real-name lookups: the age of a real-named player (null: not real-named), or a failure. */
    public static void setRealNameAnswer(Integer age, boolean fails) {
        realNameAge = age;
        realNameFails = fails;
    }

    /** A test's own answer to the next payV2; without one it answers unpaid (-1). */
    public static void setNextPayResult(int code) {
        nextPayResult = code;
    }

    /** Orders paid and not yet reported complete. */
    public static List<OrderResultInfo> getMissOrders() {
        return new ArrayList<>(missOrders);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderHandler = handler;
    }

    /** Signs in the local account; orders still missed go to the missed-order handler. */
    public static void login(Activity activity) {
        post(() -> {
            accountCallback.onVivoAccountLogin("local", localOpenId, UUID.randomUUID().toString());
            if (missOrderHandler != null && !missOrders.isEmpty()) {
                missOrderHandler.process(getMissOrders());
            }
        });
    }

    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        final Integer age = realNameAge;
        final boolean fails = realNameFails;
        post(() -> {
            if (fails) {
                callback.onGetRealNameInfoFailed();
            } else {
                callback.onGetRealNameInfoSucc(age != null, age == null ? 0 : age);
            }
        });
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        final int code = nextPayResult;
        nextPayResult = -1;
        final OrderResultInfo order = new OrderResultInfo(payInfo.getTransNo());
        post(() -> {
            if (code == 0) {
                missOrders.add(order);
            }
            callback.onVivoPayResult(code, order);
        });
    }

    public static void reportOrderComplete(List<String> transNos, boolean isDone) {
        missOrders.removeIf(order -> transNos.contains(order.getTransNo()));
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
