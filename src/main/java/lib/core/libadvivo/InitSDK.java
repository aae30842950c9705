/*
 * Initialises the vivo ad SDK with the application context and the V_APP_ID meta-data value, which
 * is logged first; the listener is not called.
 */
package lib.core.libadvivo;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;

import zygame.listeners.CommonCallListener;
import zygame.modules.ApplicationInit;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class InitSDK extends ApplicationInit {
    @Override
    public void onInit(final CommonCallListener l) {

        ZLog.log("vivo广告application初始化开始:" + Utils.getMetaDataKey("V_APP_ID"));
        VivoAdManager.getInstance().init((Application) Utils.getContext().getApplicationContext(), Utils.getMetaDataKey("V_APP_ID"));

    }
}
