/*
 * Robolectric tests of the vivo pay module, run against a union SDK whose real-name answer and
 * next pay result each test sets in advance through static calls. setUp gives each test a fresh
 * activity, product 1 at 0.57, a recording pay listener, a guest answer and a new VivoPay. logIn
 * runs onInit and then idles, so the posted login result is applied before anything is paid.
 */
package lib.core.libpayvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.core.Calls;
import zygame.anti.AddictionUtils;
import zygame.core.KengSDKEvents;
import zygame.data.ProductData;
import zygame.handler.PayHandler;
import zygame.listeners.PayListener;
import zygame.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * The app id from the test manifest. Both SDK init and the pay info are expected to carry it.
     */
    private static final String APP_ID = "105000001";

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private VivoPay vivoPay;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(activity);
        PayHandler.getInstance().payCodes.put(1, new ProductData("宝石", "一袋宝石", 0.57));
        KengSDKEvents.setPayListener(Calls.recorder(PayListener.class, calls));
        // The answer is static, so each test starts again from the one that makes the player a
        // guest.
        VivoUnionSDK.setRealNameAnswer(null, false);
        vivoPay = new VivoPay();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn() {
        vivoPay.onInit(null);
        idle();
    }

    @Test
    public void sdkInitStartsTheUnionSdkWithTheManifestAppId() {
        new SDKInit().onInit(null);
        assertEquals(APP_ID, VivoUnionSDK.getAppId());
    }

    @Test
    public void loginHandsTheRealNameAnswerToTheAntiAddictionCheck() {
        VivoUnionSDK.setRealNameAnswer(16, false);
        logIn();
        // An age given in the real-name answer is passed on as is, and the player is not a guest.
        assertEquals(Integer.valueOf(16), AddictionUtils.age);
        assertFalse(AddictionUtils.guest);

        VivoUnionSDK.setRealNameAnswer(null, false);
        vivoPay = new VivoPay();
        logIn();
        // No age and no confirmation make the player a guest.
        assertTrue(AddictionUtils.guest);

        VivoUnionSDK.setRealNameAnswer(null, true);
        vivoPay = new VivoPay();
        logIn();
        // No age but a confirmation is taken as an adult aged 18.
        assertEquals(Integer.valueOf(18), AddictionUtils.age);
        assertFalse(AddictionUtils.guest);
    }

    @Test
    public void paidOrderReachesThePayListenerAndIsReportedComplete() {
        logIn();
        VivoUnionSDK.setNextPayResult(0);
        vivoPay.pay(1);
        idle();
        // Result 0 means paid. The listener gets onPostPay true with pay code 1.
        assertEquals(Arrays.asList("onPostPay true 1"), calls);
        // The paid order is reported complete, so none is left missed.
        assertTrue(VivoUnionSDK.getMissOrders().isEmpty());
        Map<String, ?> kept = activity.getSharedPreferences("SharedObject", Context.MODE_PRIVATE).getAll();
        assertEquals(1, kept.size());
        // Exactly one preference is saved under "SharedObject", and its value is 1.
        assertEquals(1, kept.values().iterator().next());
    }

    @Test
    public void payBeforeLoginOnlyLogsIn() {
        // Set to false first, so that the assertion below shows the login ran.
        AddictionUtils.guest = false;
        vivoPay.onInit(null);
        vivoPay.pay(1);
        idle();
        // pay ran before the login result arrived and sent nothing to the listener.
        assertTrue(calls.isEmpty());
        assertTrue(AddictionUtils.guest);
    }

    @Test
    public void unpaidResultsReachThePayListenerAsErrors() {
        logIn();
        // Each non-zero result gives onPostPay false and then a 404 error. -1 means cancelled,
        // -100 unknown, and any other code a plain failure.
        int[] codes = {-1, -100, 7};
        String[] errors = {"取消支付", "未知错误", "支付失败"};
        for (int i = 0; i < codes.length; i++) {
            calls.clear();
            VivoUnionSDK.setNextPayResult(codes[i]);
            vivoPay.pay(1);
            idle();
            assertEquals(Arrays.asList("onPostPay false 1", "onPostError 404 " + errors[i]), calls);
        }
    }

    @Test
    public void unknownProductIsRefusedAndNothingIsSent() {
        logIn();
        // Pay code 99 has no product, so nothing reaches the listener.
        vivoPay.pay(99);
        idle();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void orderAmountIsThePriceInWholeFen() {
        PayHandler.getInstance().payCodes.put(2, new ProductData("a", "b", 0.5));
        PayHandler.getInstance().payCodes.put(3, new ProductData("a", "b", 6));
        // In double arithmetic, 0.57 * 100 is 56.99999999999999, so the expected "57" shows the
        // amount is rounded to whole fen, not truncated.
        assertEquals("57", vivoPay.getOrderBean(1).getOrderAmount());
        assertEquals("50", vivoPay.getOrderBean(2).getOrderAmount());
        assertEquals("600", vivoPay.getOrderBean(3).getOrderAmount());
    }

    @Test
    public void missedOrderIsReportedCompleteAtTheNextLogin() {
        logIn();
        VivoUnionSDK.setNextPayResult(0);
        // Paying straight through the SDK with an empty callback leaves one order in the missed
        // list.
        VivoUnionSDK.payV2(activity, new VivoPayInfo.Builder().build(), (code, orderInfo) -> { });
        idle();
        assertEquals(1, VivoUnionSDK.getMissOrders().size());
        // The next login reports the missed order complete, which empties the list.
        VivoUnionSDK.login(activity);
        idle();
        assertTrue(VivoUnionSDK.getMissOrders().isEmpty());
    }

    @Test
    public void exitDialogClosesTheGameOnlyOnConfirm() {
        // onExit returns true and shows a confirm dialog. The negative button leaves the game
        // running.
        assertTrue(vivoPay.onExit());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        vivoPay.onExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyOtherResumeOpensTheResumeActivity() {
        vivoPay.onInit(null);
        // Resumes alternate: the first and third open ResumeActivity, the second does not.
        for (boolean opens : new boolean[]{true, false, true}) {
            vivoPay.onResume();
            // 200 ms lets the delayed start of ResumeActivity run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(opens, started != null && started.getComponent().getClassName().equals(ResumeActivity.class.getName()));
        }
        // ResumeActivity finishes itself as soon as it is created.
        assertTrue(Robolectric.buildActivity(ResumeActivity.class).create().get().isFinishing());
    }

    @Test
    public void payInfoCarriesEveryOrderFieldAndTheirSignature() {
        // Every field has a distinct value, so a value placed under the wrong key fails its
        // assertion.
        OrderBean order = new OrderBean("cp1", "ext1", "http://n.example/1", "57", "宝石", "一袋宝石",
                new RoleInfoBean("0", "0", "1", "1", "role1", "sxk", "sxk01"));
        VivoPayInfo info = VivoSign.createPayInfo("open1", order);
        String[][] expected = {{"AppId", APP_ID}, {"CpOrderNo", "cp1"}, {"ExtInfo", "ext1"},
                {"NotifyUrl", "http://n.example/1"}, {"OrderAmount", "57"}, {"ProductName", "宝石"},
                {"ProductDesc", "一袋宝石"}, {"Balance", "0"}, {"VipLevel", "0"}, {"RoleLevel", "1"},
                {"Party", "1"}, {"RoleId", "role1"}, {"RoleName", "sxk"}, {"ServerName", "sxk01"},
                {"ExtUid", "open1"}, {"VivoSignature", "8f78287460f8e89aac246ddc9476e01c"}};
        for (String[] field : expected) {
            // The key is the assertion message, so a failure names the field that differs.
            assertEquals(field[0], field[1], info.get(field[0]));
        }
    }

    @Test
    public void signatureSkipsEmptyValuesAndSortsByName() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", "");
        params.put("d", null);
        // Only a=1 and b=2 are signed, in name order, so the hashed text is "a=1&b=2&" followed by
        // md5("k").
        assertEquals("b78fd3acead1737015dc5df9236fe3ad", VivoSignUtils.getVivoSign(params, "k"));
    }
}
