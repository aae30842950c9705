/*
 * Initialises the vivo union SDK at application start with the app id read from manifest
 * meta-data, before any payment module runs.
 */
package lib.core.libpayvivo;

import com.vivo.unionsdk.open.VivoUnionSDK;

import zygame.listeners.CommonCallListener;
import zygame.modules.ApplicationInit;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * @Content: VIVO初始化接口
 */
public class SDKInit extends ApplicationInit {


    @Override
    public void onInit(CommonCallListener commonCallListener) {
        ZLog.log("vivo支付application初始化");
        // The third argument is passed as a fixed false.
        VivoUnionSDK.initSdk(Utils.getContext(), Utils.getMetaDataKey("VIVO_APP_ID"),false);
    }
}
