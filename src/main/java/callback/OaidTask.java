package callback;

import android.provider.Settings;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.Utils;

/**
 * 华为设备从系统设置读取 oaid（广告标识服务写入 pps_oaid）
 */
public class OaidTask implements Runnable {

    @Override
    public void run() {
        String oaid = Settings.Global.getString(Utils.getApp().getContentResolver(), "pps_oaid");
        FkManager.setOriginOaidAndStartAdjustTask(oaid, FkManager.GET_OAID_FROM_HM);
    }
}
