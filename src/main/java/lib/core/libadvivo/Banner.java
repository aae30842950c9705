/*
 * Shows a banner from the vivo ad SDK inside a FrameLayout laid over the bottom of the activity's
 * content. onInit builds that container and calls onLoad. Each onLoad that BannerRefresh allows
 * replaces the previous VivoBannerAd and attaches its view to the container, but keeps the
 * container hidden. onShow makes it visible, and marks it as showing when a view exists or reloads
 * when none does. onClose hides it and reloads only if it had been showing. SDK callbacks are
 * passed on to the stored AdListener.
 */
package lib.core.libadvivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.interfaces.ActivityLifeCycle;
import zygame.listeners.AdListener;
import zygame.modules.BannerAd;
import zygame.modules.BannerRefresh;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * Vivo 横幅广告
 */

public class Banner extends BannerAd implements ActivityLifeCycle {

    private AdListener mAdListener;
    private VivoBannerAd mVivoBanner;
    private FrameLayout bannerContainer;

    private View adView;

    private Boolean isReady;
    private PublicizesPlatformConfig config;

    @Override
    public void onInit(AdListener l) {
        mAdListener = l;
        adView = null;
        // Both flags start false, so onClose does nothing beyond hiding until onShow has found a
        // loaded view.
        isShowing = isReady = false;
        bannerRefresh = new BannerRefresh();

        // Reads the full display width in pixels so the container can span the screen.
        WindowManager wm = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;

        bannerContainer = new FrameLayout(Utils.getContext());
        // The container height is one sixth of the width; for example, a 1080 px wide screen gives
        // a 1080 x 180 container.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(screenWidth, screenWidth / 6);
        fl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        ((Activity) Utils.getContext()).addContentView(bannerContainer, fl);

        onLoad();

    }

    @Override
    public void onClose() {
        ZLog.log("vivo横幅广告主动关闭");
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);

            // A banner that was never shown is left loaded; only a shown one is discarded and
            // requested again.
            if (isShowing) {
                isShowing = false;
                isReady = false;
                onLoad();
            }
        }
    }

    private BannerRefresh bannerRefresh;
    private Boolean isShowing;

    @Override
    public Boolean isLoaded() {
        // Readiness here means the SDK returned a view at construction time, not that onAdReady
        // has fired.
        if (mVivoBanner != null && adView != null) return true;
        return false;
    }

    @Override
    public void onLoad() {
        // When BannerRefresh refuses, the whole load is skipped and the current banner and view
        // stay in place.
        if (!bannerRefresh.isRefresh()) {
            ZLog.log("广告默认120秒内不可重复加载");
            return;
        }

        config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo");
        if (config == null) {
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        // Asks the SDK to refresh the banner content every 30 seconds while it is displayed.
        BannerAdParams params = new BannerAdParams.Builder(config.getValue("V_BANNER_ID"))
                .setRefreshIntervalSeconds(30)
                .build();

        // Each load destroys the previous banner and drops its view before building a new one.
        if (mVivoBanner != null) mVivoBanner.destroy();
        bannerContainer.removeAllViews();
        mVivoBanner = new VivoBannerAd((Activity) Utils.getContext(), params, new IAdListener() {

            @Override
            public void onAdReady() {
                ZLog.log("vivo横幅广告加载完成");
                isReady = true;
            }

            @Override
            public void onAdShow() {
                ZLog.log("vivo横幅广告展示成功");
                mAdListener.onShow();
            }

            @Override
            public void onAdClick() {
                ZLog.log("vivo横幅广告点击");
                mAdListener.onClick();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                ZLog.log("vivo横幅广告展示失败，失败原因：" + vivoAdError);
                // config is the field, so this message shows the slot ID from the most recent
                // load.
                mAdListener.onError(vivoAdError.getErrorCode(), vivoAdError.getErrorMsg() + "，当前广告参数：" + config.getValue("V_BANNER_ID"));
                mAdListener.onClose();
            }

            @Override
            public void onAdClosed() {
                ZLog.log("vivo横幅广告关闭");
                bannerContainer.removeAllViews();
            }
        });

        // The view is attached as soon as the ad object exists; if getAdView returns null,
        // isLoaded stays false and onShow reloads.
        adView = mVivoBanner.getAdView();
        if (adView != null) {
            bannerContainer.addView(adView);
        }
        // Every load ends hidden, so a banner appears only after onShow sets the container
        // visible.
        bannerContainer.setVisibility(View.GONE);
        mAdListener.onDataResuest();
    }

    @Override
    public void onShow() {
        ZLog.log("vivo横幅开始展示");
        // Visibility is set before the check; on the reload path onLoad sets it back to GONE when
        // it runs.
        bannerContainer.setVisibility(View.VISIBLE);
        if (isLoaded()) {
            ZLog.log("vivo横幅展示中--");
            isShowing = true;
        } else {
            isShowing = false;
            onLoad();
        }

    }

    @Override
    public void onDestroy() {
        // Clears the container first so no destroyed banner view stays attached.
        bannerContainer.removeAllViews();
        if (mVivoBanner != null) mVivoBanner.destroy();
    }

    /**
     * The other lifecycle hooks are empty; the banner only reacts to onDestroy.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
