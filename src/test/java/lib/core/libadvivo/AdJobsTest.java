/*
 * Robolectric tests of the four vivo ad modules, each recording its listener calls as the method
 * name plus its arguments. setUp gives each test a fresh activity and a vivo plan with non-empty
 * position ids. A test makes a load fail by emptying one id, or removes the plan by clearing
 * plans. Loads, shows and timed reloads arrive through the main looper, so each test runs idle or
 * advance before asserting.
 */
package lib.core.libadvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.core.Calls;
import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.listeners.VideoAdListener;
import zygame.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * The error that the ad SDK classes here give for an empty position id. The tests build the
     * modules' expected messages from it.
     */
    private static final String NO_AD = "402 empty position id: no ad";

    /**
     * Both recorders share this list, so calls appear in one list in the order they were made.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdListener adListener = Calls.recorder(AdListener.class, calls);
    private final VideoAdListener videoListener = Calls.recorder(VideoAdListener.class, calls);
    private PublicizesPlatformConfig plan;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(activity);
        plan = new PublicizesPlatformConfig();
        plan.put("V_STRAT_ID", "splash1");
        plan.put("V_BANNER_ID", "banner1");
        plan.put("V_I_KEY", "inter1");
        plan.put("V_VIDEO_ID", "video1");
        // plans lives in a singleton that outlives each test, so it is cleared before this test's
        // plan goes in.
        PublicizesHandler.getInstance().plans.clear();
        PublicizesHandler.getInstance().plans.put("vivo", plan);
    }

    private static void idle() {
        // Runs only tasks already due on the paused main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tapLatestDialog() {
        // The ad dialog's content holds a single label, and a click on it reports onClick.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    private static void closeLatestDialog() {
        // Dialog.dismiss delivers its dismiss listener by a message, so the idle below is needed
        // before onClose is recorded.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    @Test
    public void initSdkStartsTheAdSdkWithTheManifestAppId() {
        new InitSDK().onInit(null);
        // The expected id comes from the test manifest, not from the plan.
        assertEquals("a1b2c3d4e5f6a7b8c9d0e1f2a3b4c5d6", VivoAdManager.getInstance().getAppId());
    }

    @Test
    public void splashPresentsAndReportsClickAndDismissal() {
        new StartAd().onInit(adListener);
        idle();
        tapLatestDialog();
        advance(VivoSplashAd.SHOW_MS);
        // Order: request, shown, tapped, then closed once SHOW_MS has passed.
        assertEquals(Arrays.asList("onDataResuest", "onShow", "onClick", "onClose"), calls);
    }

    @Test
    public void splashWithoutPlanOrAdReportsAnError() {
        PublicizesHandler.getInstance().plans.clear();
        new StartAd().onInit(adListener);
        idle();
        // With no plan the splash fails before any request, so no onDataResuest comes before the
        // 404.
        assertEquals(Arrays.asList("onError 404 无法读取后台广告位参数配置"), calls);

        calls.clear();
        PublicizesHandler.getInstance().plans.put("vivo", plan);
        // An empty id passes the plan check, but the load finds no ad. The splash passes on the
        // code and message joined by a space.
        plan.put("V_STRAT_ID", "");
        new StartAd().onInit(adListener);
        idle();
        assertEquals(Arrays.asList("onDataResuest", "onError " + NO_AD), calls);
    }

    @Test
    public void bannerLoadsHiddenAtTheBottomShowsClosesAndReloadsAtMostOncePer120s() {
        Banner banner = new Banner();
        banner.onInit(adListener);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is the last child added to the content view.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, params.width);
        // The container spans the full screen width and is one sixth as tall. For example, 1080 px
        // wide gives 180 px.
        assertEquals(width / 6, params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // Hidden until onShow, even after the load finishes.
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertTrue(banner.isLoaded());

        banner.onShow();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        // onClose hides the container at once and is not reported to the listener, as the call
        // list below shows.
        banner.onClose();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList("onDataResuest", "onShow", "onClick"), calls);

        // After 120 s the next show and close request a fresh banner. The container still holds a
        // single banner view.
        advance(120 * 1000);
        banner.onShow();
        banner.onClose();
        assertEquals("onDataResuest", calls.get(calls.size() - 1));
        assertEquals(1, container.getChildCount());
        banner.onDestroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerFailureReportsErrorThenClose() {
        plan.put("V_BANNER_ID", "");
        Banner banner = new Banner();
        banner.onInit(adListener);
        idle();
        assertFalse(banner.isLoaded());
        // A failed banner reports its error with a parameter suffix and then onClose. isLoaded
        // stays false.
        assertEquals(Arrays.asList("onDataResuest", "onError 402 empty position id: no ad，当前广告参数：", "onClose"), calls);
    }

    @Test
    public void interstitialShowsWhenReadyAndLoadsAgain1sAfterClose() {
        VivoAd ad = new VivoAd();
        ad.onInit(adListener);
        // Not loaded until the posted load result has run.
        assertFalse(ad.isLoaded());
        idle();
        assertTrue(ad.isLoaded());
        ad.onShow();
        tapLatestDialog();
        closeLatestDialog();
        assertEquals(Arrays.asList("onDataResuest", "onShow", "onClick", "onClose"), calls);
        advance(1000);
        // Index 4 is the request 1 s after the close, which follows the four calls above.
        assertEquals("onDataResuest", calls.get(4));
        assertTrue(ad.isLoaded());
    }

    @Test
    public void interstitialNotReadyLoadsAgain1sLaterAndReportsFailure() {
        plan.put("V_I_KEY", "");
        VivoAd ad = new VivoAd();
        ad.onInit(adListener);
        idle();
        ad.onShow();
        advance(1000);
        // The interstitial reports 404 followed by the error's "code:message" form, "402:empty
        // position id: no ad", plus the same suffix as the banner.
        String error = "onError 404 " + NO_AD.replaceFirst(" ", ":") + "，当前广告参数：";
        // The second request and failure come from the show made while not loaded, 1 s later.
        assertEquals(Arrays.asList("onDataResuest", error, "onDataResuest", error), calls);
        assertFalse(ad.isLoaded());
    }

    @Test
    public void videoRewardsOncePerPlaybackAndReloads60sLater() {
        VideoSDK video = new VideoSDK();
        video.onInit(videoListener);
        idle();
        video.onShow();
        advance(VivoVideoAd.PLAY_MS);
        closeLatestDialog();
        assertEquals(Arrays.asList("onDataResuest", "onShow", "onReward"), calls);
        // Not loaded straight after the close. The reload comes 60 s later.
        assertFalse(video.isLoaded());
        advance(60 * 1000);
        assertTrue(video.isLoaded());
        // Index 3 is the reload request, after request, show and reward.
        assertEquals("onDataResuest", calls.get(3));
    }

    @Test
    public void videoClosedBeforeCompletionGivesNoReward() {
        VideoSDK video = new VideoSDK();
        video.onInit(videoListener);
        idle();
        video.onShow();
        closeLatestDialog();
        // Advancing past PLAY_MS after an early close shows that no reward is left pending.
        advance(VivoVideoAd.PLAY_MS);
        assertEquals(Arrays.asList("onDataResuest", "onShow"), calls);
    }

    @Test
    public void videoWithoutPlanLoadsNothingAndAFailedLoadReportsAnError() {
        PublicizesHandler.getInstance().plans.clear();
        VideoSDK video = new VideoSDK();
        video.onInit(videoListener);
        // With no plan, neither onInit nor onShow requests anything or reports an error.
        video.onShow();
        idle();
        assertTrue(calls.isEmpty());
        assertFalse(video.isLoaded());

        PublicizesHandler.getInstance().plans.put("vivo", plan);
        plan.put("V_VIDEO_ID", "");
        video = new VideoSDK();
        video.onInit(videoListener);
        idle();
        assertFalse(video.isLoaded());
        video.onShow();
        idle();
        String error = "onError 404 " + NO_AD.replaceFirst(" ", ":");
        // Unlike the interstitial, the video error has no parameter suffix. The failed load at
        // init and the show each make one request.
        assertEquals(Arrays.asList("onDataResuest", error, "onDataResuest", error), calls);
    }
}
