/*
 * Wraps vivo rewarded video. onInit stores the listener, keeps a params builder for the V_VIDEO_ID
 * slot and calls onLoad. Each onLoad creates a new VivoVideoAd and clears isAdLoad; onAdLoad sets
 * it again. onShow clears isReward and plays the ad if it is loaded, or starts a load if not.
 * isReward lets only one of the two completion callbacks grant the reward. Completion or close
 * drops the ad object and schedules a reload 60 seconds later.
 */
package lib.core.libadvivo;

import android.app.Activity;
import android.os.Handler;

import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.VideoAdListener;
import zygame.modules.VideoAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * Vivo 激励视频广告
 */
public class VideoSDK extends VideoAd {
    private VivoVideoAd mVideoAD;
    private VideoAdParams.Builder builder;
    private Boolean isReward;
    private Boolean isAdLoad;
    private VideoAdListener mAdListener;

    @Override
    public void onInit(final VideoAdListener l) {
        mAdListener = l;
        isReward = false;
        mVideoAD = null;
        ZLog.log("vivo视频广告开始初始化");

        PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo");
        if (config == null) {
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        // The builder is kept and reused by every load; if the config is missing it stays null and
        // onLoad returns at once.
        builder = new VideoAdParams.Builder(config.getValue("V_VIDEO_ID"));

        onLoad();
    }

    @Override
    public Boolean isLoaded() {
        // True only once onAdLoad has fired for the current video object.
        if (mVideoAD != null && isAdLoad) {
            return true;
        }
        return false;

    }

    @Override
    public void onLoad() {

        if (builder == null) {
            return;
        }

        // Cleared before the new ad object exists, so isLoaded is false until this object's
        // onAdLoad fires.
        isAdLoad = false;

        mVideoAD = new VivoVideoAd((Activity) Utils.getContext(), builder.build(), new com.vivo.ad.video.VideoAdListener() {
            @Override
            public void onVideoStart() {
                ZLog.log("vivo视频广告--视频开始播放");
                mAdListener.onShow();
            }

            @Override
            public void onVideoError(String reason) {
                ZLog.log("vivo视频广告--视频播放错误，输出错误原因：" + reason);
                mAdListener.onError(404, reason);
            }

            @Override
            public void onVideoCompletion() {
                ZLog.log("vivo视频广告--视频播放完成回调1(onVideoCompletion)");
                // Whichever completion callback arrives first grants the reward; the other sees
                // isReward true and skips it.
                if (!isReward) {
                    mAdListener.onReward();
                    isReward = true;
                }
                // Dropping the object makes isLoaded false, so an onShow before the delayed reload
                // starts a fresh load instead.
                mVideoAD = null;

                // 60 * 1000 = 60000 ms, one minute, which matches the request rate that
                // onFrequency logs; the Handler posts to the looper of the thread running this
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       onLoad();
                    }
                }, 60 * 1000);

            }

            @Override
            public void onVideoClose(int i) {
                ZLog.log("vivo视频广告--视频广告关闭");
                // Closing also discards the ad and schedules the same one-minute reload.
                mVideoAD = null;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoad();
                    }
                }, 60 * 1000);

            }

            @Override
            public void onVideoCloseAfterComplete() {
                ZLog.log("vivo视频广告--视频播放完成回调2(onVideoCloseAfterComplete)");
                if (!isReward) {
                    mAdListener.onReward();
                    isReward = true;
                }
            }

            @Override
            public void onNetError(String reason) {
                ZLog.log("vivo视频广告--网络错误:" + reason);
                mAdListener.onError(404, reason);
            }

            // Only logged; no error is passed to the listener.
            @Override
            public void onFrequency() {
                ZLog.log("vivo视频广告--频繁请求广告(一分钟内只能请求一次)");
            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onAdLoad() {
                ZLog.log("vivo视频广告--广告加载成功");
                isAdLoad = true;
            }

            @Override
            public void onAdFailed(String reason) {
                ZLog.log("vivo视频广告--广告加载失败，输出失败原因：" + reason);
                // A failed ad is dropped, so isLoaded is false and the next onShow loads again.
                mVideoAD = null;
                mAdListener.onError(404, reason);
            }
        });

        mVideoAD.loadAd();
        mAdListener.onDataResuest();

    }

    @Override
    public void onShow() {

        // Reset before every attempt so that each shown video can grant the reward once.
        isReward = false;

        if (isLoaded()) {

            ZLog.log("vivo视频广告接口成功");

            mVideoAD.showAd((Activity) Utils.getContext());
        } else {
            ZLog.log("vivo视频广告接口展示失败，没有成功加载到广告");
            onLoad();
        }
    }
}
