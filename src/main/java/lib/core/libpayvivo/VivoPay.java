/*
 * Connects the vivo union SDK to the framework's ExtendPay payment module. onInit registers the
 * account and missed-order callbacks and then starts login. A successful login sets isLogon and
 * vivoOpenId, and the real-name result drives the anti-addiction checks. pay() needs a completed
 * login: it builds an OrderBean, turns it into signed pay info through VivoSign, and reports the
 * result through KengSDKEvents' pay listener. onResume launches ResumeActivity on every second
 * resume, using the isResume flag.
 */
package lib.core.libpayvivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import zygame.anti.AddictionUtils;
import zygame.core.KengSDKEvents;
import zygame.data.ProductData;
import zygame.handler.PayHandler;
import zygame.handler.PayOrderIDHandler;
import zygame.interfaces.ActivityLifeCycle;
import zygame.listeners.PayListener;
import zygame.modules.ExtendPay;
import zygame.utils.SharedObject;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * @Content: VIVO渠道支付
 */
public class VivoPay extends ExtendPay implements ActivityLifeCycle {

    /**
     * Read by the pay callback when the result arrives, not captured at call time, so a second
     * pay() before the result changes the id that is reported.
     */
    private int payId;

    /**
     * Set only by the login callback; the logout callback only logs, so once true it stays true.
     */
    private boolean isLogon;//是否登录

    private String vivoOpenId;

    /**
     * Flips on each delayed run in onResume, so it decides whether the next resume launches
     * ResumeActivity.
     */
    private Boolean isResume;//空活动是否已弹出
    private String cpOrderAmount;//支付金额

    @Override
    public void onInit(PayListener payListener) {
        // Resets all shared state, so a repeated onInit forgets any earlier login and order.
        isLogon = false;
        isResume = false;
        vivoOpenId = null;
        cpPayOrderNumber = null;
        cpOrderAmount = null;
        VivoUnionSDK.registerAccountCallback((Activity) Utils.getContext(), new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String vivoName, String openId, String authToken) {
                // The openId stored here becomes the role id in the signed order and the pay
                // info's extUid, so paying before this runs would send a null id.
                isLogon = true;
                vivoOpenId = openId;
                ZLog.log("VIVO支付--登录成功："+isLogon);
                //登录后获取实名制信息，用于防沉迷认证
                VivoUnionSDK.getRealNameInfo((Activity)Utils.getContext(), new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(final boolean isRealName,final int age) {
                        ZLog.log("VIVO支付--获取实名制信息成功，是否已经实名："+isRealName+"，输出当前年龄："+age);
                        // A verified account passes its real age; an unverified one is handled as
                        // a guest.
                        if (isRealName){//已实名
                            AddictionUtils.authenticate(age,null,null);
                        } else {
                            AddictionUtils.authenticateGuest();
                        }
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        ZLog.log("VIVO支付--获取实名制信息失败，请自行处理是否防沉迷");
                        // When the real-name lookup fails, a fixed age of 18 is passed.
                        AddictionUtils.authenticate(18,null,null);
                    }
                });
            }
            @Override
            public void onVivoAccountLogout(int retCode) {
                ZLog.log("VIVO支付--登录退出，退出参数："+retCode);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                ZLog.log("VIVO支付--登录取消");
            }
        });


        //补单API
        VivoUnionSDK.registerMissOrderEventHandler(Utils.getContext(), new MissOrderEventHandler() {
            @Override
            public void process(List<OrderResultInfo> orderList) {
                checkOrder(orderList);
            }
        });
        // Login starts at the end of init, after both callbacks are registered, so the login
        // result is never missed.
        onLogin();

    }


    /**
     * Gathers the transNo of every listed order and reports them together in one call; a null or
     * empty list reports nothing.
     */
    public void checkOrder(List<OrderResultInfo> checkOrderList){

        if (checkOrderList != null && !checkOrderList.isEmpty()) {
            List<String> transNos = new ArrayList<>();
            for (int i = 0; i < checkOrderList.size(); i++) {
                OrderResultInfo orderResultInfo = checkOrderList.get(i);
                transNos.add(orderResultInfo.getTransNo());
            }
            VivoUnionSDK.reportOrderComplete(transNos,true);
        }

    }


    @Override
    public void pay(int id) {
        payId = id;
        ZLog.log("vivo支付--是否登录："+isLogon);
        // Without a login this only starts login and returns, with no pay result posted; the login
        // callback does not retry, so the caller must call pay again.
        if (!isLogon){
            onLogin();
            return;
        }

        OrderBean orderBean = getOrderBean(payId);
        // An unknown product id has already been logged as an error in getOrderBean, and nothing
        // is posted to the pay listener.
        if (orderBean == null) return;
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(vivoOpenId,orderBean);
        // Stores payId under the SDK transaction number of the built pay info.
        SharedObject.updateKey(vivoPayInfo.getTransNo(), payId);
        ZLog.log("vivo支付--输出vivoPayInfo："+vivoPayInfo);
        //调用接口进行支付
        VivoUnionSDK.payV2((Activity) Utils.getContext(), vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, OrderResultInfo orderInfo) {
                // Code 0 is success: the listener is told first, then the single transNo is
                // reported complete.
                if (code == 0) {
                    ZLog.log("vivo支付--支付成功");
                    KengSDKEvents._getPayListener().onPostPay(true,payId);
                    List<String> transNos = new ArrayList<>();
                    transNos.add(orderInfo.getTransNo());
                    VivoUnionSDK.reportOrderComplete(transNos, true);
                } else if (code == -1) {
                    ZLog.log("vivo支付--取消支付");
                    KengSDKEvents._getPayListener().onPostPay(false,payId);
                    KengSDKEvents._getPayListener().onPostError(404,"取消支付");
                } else if (code == -100) {
                    // Code -100 is handled like a failure with error 404; no order query is made
                    // in this code.
                    ZLog.log("vivo支付--未知状态，正在查询订单");
                    KengSDKEvents._getPayListener().onPostPay(false,payId);
                    KengSDKEvents._getPayListener().onPostError(404,"未知错误");
                }else{
                    ZLog.log("vivo支付--支付失败");
                    KengSDKEvents._getPayListener().onPostPay(false,payId);
                    KengSDKEvents._getPayListener().onPostError(404,"支付失败");
                }
            }
        });
    }

    /**
     * Overwritten by every getOrderBean call, so it always holds the order number of the latest
     * order.
     */
    private String cpPayOrderNumber;

    /**
     * Builds the order for a product id, or returns null when PayHandler has no such product.
     */
    public OrderBean getOrderBean(int id){

        ProductData productData = PayHandler.getInstance().payCodes.getProductData(id);
        if (productData == null){
            ZLog.error("计费点信息获取失败，暂无法支付！");
            return null;
        }
        //获得订单号
        cpPayOrderNumber = PayOrderIDHandler.getOrderID();
        // A second getOrderID call supplies extInfo, separate from the order number.
        String extInfo = PayOrderIDHandler.getOrderID();
        String notifyUrl = "http://api.notify.example/order/notify/vivo/"+Utils.getAppID();
        // The price becomes a whole number of cents; for example, a price of 6 gives "600", and
        // 0.1 gives round(10.000000000000002) = "10". The value is also kept in cpOrderAmount.
        String orderAmount = cpOrderAmount = String.valueOf(Math.round(productData.getPrice()*100));//金额
        String productName = productData.getName();                                            //内购商品名称
        String productDesc = productData.getDesc();                                            //内购商品详情

        return new OrderBean(cpPayOrderNumber,extInfo,notifyUrl,orderAmount,productName,productDesc,getRoleInfoBean());
    }

    /**
     * Fixed role values plus the current openId; every field goes into both the signature and the
     * pay info, so the two must stay the same.
     */
    public RoleInfoBean getRoleInfoBean(){
        //以下取值均参与签名
        return new RoleInfoBean(
                "0",//余额
                "0",//VIP等级
                "1",//角色等级
                "1",//角色当前所在游戏服务器所属的社交关系或游戏阵营名称
                vivoOpenId,//角色ID
                "sxk",//角色名称
                "sxk01"//区服名称
        );
    }

    @Override
    public Boolean onExit() {

        // Confirming closes the app through Utils.close, and cancelling does nothing.
        VivoUnionSDK.exit((Activity) Utils.getContext(), new VivoExitCallback() {

            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                Utils.close();
            }
        });
        // Returns true at once, before the user picks in the exit dialog.
        return true;
    }

    @Override
    public Boolean onLogin() {
        // Login starts only while isLogon is false, so repeated calls after a successful login
        // only log.
        if (!isLogon){
            ZLog.log("VIVO支付开始登录");
            VivoUnionSDK.login((Activity) Utils.getContext());
        }else {
            ZLog.log("VIVO支付已经登录完成");
        }
        return true;
    }

    @Override
    public Boolean onOpenMoreGame() {
        // Returns false because this module offers no more-games page.
        return false;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume() {
        Log.i("SDL","vivo恢复接口1");
        //延迟200毫秒弹出空活动，空活动结束后的再次恢复不再弹出
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.i("SDL","vivo恢复接口2");
                //重置空活动弹出标志
                if (isResume){
                    isResume =false;
                }else {
                    isResume = true;
                    Intent intent = new Intent(Utils.getContext(), ResumeActivity.class);
                    Utils.getContext().startActivity(intent);
                }
            }
        }, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
