/*
 * Requests a vivo splash ad for the V_STRAT_ID slot in the "vivo" platform config. It passes
 * no-ad, present, dismiss and click events to the given AdListener. When the config is missing, it
 * reports onError(404, ...) and loads nothing.
 */
package lib.core.libadvivo;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * Vivo 开屏广告
 */
public class StartAd extends zygame.modules.StartAd {

    private VivoSplashAd vivoSplashAd;

    @Override
    public void onInit(final AdListener l) {

        ZLog.log("vivo开屏广告初始化");

        PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo");
        if (config == null) {
            ZLog.error("无法读取后台广告位参数配置");
            l.onError(404, "无法读取后台广告位参数配置");
            return;
        }

        SplashAdParams.Builder builder = new SplashAdParams.Builder(config.getValue("V_STRAT_ID"));
        // The SDK waits at most 3000 ms to fetch the splash.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("示例应用");
        builder.setAppDesc("让更多人得到快乐");
        builder.setSplashOrientation(Utils.getIsLandScape() ? 2 : 1);//设定为1，为竖屏；设置为2，为横屏
        vivoSplashAd = new VivoSplashAd((Activity) Utils.getContext(), new SplashAdListener() {
            @Override
            public void onNoAD(AdError adError) {
                ZLog.log("vivo开屏广告--无广告返回，输出错误信息：" + adError.getErrorMsg());
                // When no ad comes back, the splash is closed before the error is reported.
                vivoSplashAd.close();
                l.onError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                ZLog.log("vivo开屏广告--广告展示");
                l.onShow();
            }

            @Override
            public void onADDismissed() {
                ZLog.log("vivo开屏广告--广告关闭");
                l.onClose();
            }


            @Override
            public void onADClicked() {
                ZLog.log("vivo开屏广告--广告点击");
                l.onClick();
            }


        }, builder.build());
        // The listener is told a request is under way just before loadAd starts it.
        l.onDataResuest();
        vivoSplashAd.loadAd();

    }

}
