/*
 * Runs each vivo ad module and the pay module once, in turn, on a Robolectric activity. It first
 * fills the context, the "vivo" ad plan and pay code 1 in the framework singletons. After each
 * step it moves the paused main looper's clock, so that posted loads, shows, timed closes and
 * delayed steps fire.
 */
package lib.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.core.libadvivo.Banner;
import lib.core.libadvivo.InitSDK;
import lib.core.libadvivo.StartAd;
import lib.core.libadvivo.VideoSDK;
import lib.core.libadvivo.VivoAd;
import lib.core.libpayvivo.SDKInit;
import lib.core.libpayvivo.VivoPay;
import zygame.config.PublicizesPlatformConfig;
import zygame.core.KengSDKEvents;
import zygame.data.ProductData;
import zygame.handler.PayHandler;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.listeners.PayListener;
import zygame.listeners.VideoAdListener;
import zygame.utils.Utils;

/**
 * The start: does the host game framework's part, which is not to be had, and prints each listener call.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Each recorded call is echoed to stdout before it is kept, so the run reads as a log of
     * listener calls.
     */
    private final List<String> printed = new ArrayList<String>() {
        @Override
        public boolean add(String call) {
            System.out.println("listener <- " + call);
            return super.add(call);
        }
    };

    /**
     * idleFor moves the main looper's clock forward by ms and runs every task due by then. With 0
     * it runs only what is already due.
     */
    private static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(game);
        PublicizesPlatformConfig plan = new PublicizesPlatformConfig();
        plan.put("V_STRAT_ID", "sample-splash");
        plan.put("V_BANNER_ID", "sample-banner");
        plan.put("V_I_KEY", "sample-interstitial");
        plan.put("V_VIDEO_ID", "sample-video");
        // Registered under "vivo". AdJobsTest shows that without this plan the splash reports
        // error 404.
        PublicizesHandler.getInstance().plans.put("vivo", plan);
        // The price of 6 makes the order amount "600", as orderAmountIsThePriceInWholeFen in
        // PayJobsTest expects.
        PayHandler.getInstance().payCodes.put(1, new ProductData("宝石", "一袋宝石", 6));
        KengSDKEvents.setPayListener(Calls.recorder(PayListener.class, printed));
        AdListener adListener = Calls.recorder(AdListener.class, printed);

        // Both SDKs are started with a null listener, before any module.
        new InitSDK().onInit(null);
        new SDKInit().onInit(null);

        new StartAd().onInit(adListener);
        // Advancing by the splash's show time lets the splash close on its own. AdJobsTest sees
        // onClose only after SHOW_MS.
        runFor(VivoSplashAd.SHOW_MS);

        Banner banner = new Banner();
        banner.onInit(adListener);
        runFor(0);
        banner.onShow();
        runFor(0);

        VivoAd interstitial = new VivoAd();
        interstitial.onInit(adListener);
        runFor(0);
        interstitial.onShow();
        // Dismissing the dialog is the user's close. The next runFor delivers the dismiss message
        // that leads to onClose.
        ShadowDialog.getLatestDialog().dismiss();
        runFor(0);

        VideoSDK video = new VideoSDK();
        video.onInit(Calls.recorder(VideoAdListener.class, printed));
        runFor(0);
        video.onShow();
        // Playing for PLAY_MS reaches completion, so the reward is reported before the dialog is
        // closed.
        runFor(VivoVideoAd.PLAY_MS);
        ShadowDialog.getLatestDialog().dismiss();
        runFor(0);

        VivoPay vivoPay = new VivoPay();
        // onInit logs in, and runFor(0) applies the posted login result. PayJobsTest shows that a
        // pay made before that result sends nothing to the listener.
        vivoPay.onInit(null);
        runFor(0);
        vivoPay.pay(1);
        runFor(0);
        vivoPay.onResume();
        // 200 ms lets the delayed resume step run.
        runFor(200);
        vivoPay.onExit();
        // Confirming the exit dialog finishes the activity, which the last line prints.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(0);
        System.out.println("game closed: " + game.isFinishing());
    }
}
