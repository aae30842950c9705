/*
 * Wraps a vivo interstitial ad for the V_I_KEY slot. onInit stores the listener and loads. Each
 * onLoad creates a new VivoInterstitialAd and clears isReady, which onAdReady sets again. onShow
 * plays the ad when ready; otherwise it schedules a reload one second later. Closing an ad
 * schedules the same one-second reload, so another ad is requested after each display.
 */
package lib.core.libadvivo;

import android.app.Activity;
import android.os.Handler;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.modules.InterstitialAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * Vivo 普通插屏广告
 */
public class VivoAd extends InterstitialAd {
    private VivoInterstitialAd mVivoInterstitialAd;
    private AdListener mAdListener;

    /**
     * True once an ad is ready; only onAdReady sets it.
     */
    private Boolean isReady = false;

    @Override
    public void onInit(final AdListener l) {
        mAdListener = l;
        onLoad();
    }


    @Override
    public Boolean isLoaded() {
        return isReady;
    }

    @Override
    public void onLoad() {
        ZLog.log("vivo插屏广告加载中");

        // Declared final so the failure callback can add the slot ID to its error message.
        final PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo");
        if (config == null) {
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        // Cleared before the new ad object is built, so isLoaded is false until that object
        // reports ready.
        isReady = false;
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(config.getValue("V_I_KEY"));
        mVivoInterstitialAd = new VivoInterstitialAd((Activity) Utils.getContext(), builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                ZLog.log("vivo插屏广告展示");
                mAdListener.onShow();
            }

            @Override
            public void onAdReady() {
                ZLog.log("vivo插屏广告加载");
                isReady = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                ZLog.log("vivo插屏广告加载失败，输出错误代码:" + vivoAdError.getErrorCode() + "，错误原因：" + vivoAdError.getErrorMsg());
                isReady = false;
                // The error code passed on is always 404; the SDK's own code goes into the
                // message, for example "code:message" followed by the slot key.
                mAdListener.onError(404, vivoAdError.getErrorCode() + ":" + vivoAdError.getErrorMsg() + "，当前广告参数：" + config.getValue("V_I_KEY"));
            }

            @Override
            public void onAdClosed() {
                ZLog.log("vivo插屏广告关闭");
                mAdListener.onClose();

                // Waits 1000 ms after closing before requesting the next ad.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoad();
                    }
                }, 1000);

            }

            @Override
            public void onAdClick() {
                ZLog.log("vivo插屏广告点击");
                mAdListener.onClick();
            }
        });

        // onDataResuest is reported right after load() is called, before any callback arrives.
        mVivoInterstitialAd.load();
        mAdListener.onDataResuest();
    }

    @Override
    public void onShow() {
        if (isLoaded()) {
            ZLog.log("vivo插屏广告展示成功");
            mVivoInterstitialAd.showAd();
        } else {
            ZLog.log("vivo插屏广告展示失败");
            // A show request that finds no ready ad starts a reload instead of failing outright;
            // the caller gets no callback here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1000);

        }
    }

}
