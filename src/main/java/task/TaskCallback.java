/*
 * Serves two callbacks in one class. The risk config reply replaces FkManager.sRiskConfig, clears
 * curConfigForId and is saved as JSON under risk_config. The Umeng OAID callback starts the
 * attribution task.
 */
package task;

import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import config.ResponseCallback;

/**
 * type 10: the risk config answer (kept for the next start as the local config); type 11: the
 * OAID from Umeng.
 */
public class TaskCallback implements ResponseCallback, OnGetOaidListener {

    private final int type;

    public TaskCallback(int type) {
        this.type = type;
    }

    @Override
    public void onSuccess(DataResponse dataResponse) {
        FkInfoConfig config = new Gson().fromJson(dataResponse.data, FkInfoConfig.class);
        // A null parse keeps the old config but still falls through to updateAdOpenLevel.
        if (config != null) {
            FkManager.sRiskConfig = config;
            FkManager.curConfigForId = null;
            SPUtils.getInstance().put("risk_config", new Gson().toJson(config));
        }
        // Runs on both success and error, so the ad open level is recomputed from whatever config
        // is current.
        FkManager.updateAdOpenLevel();
    }

    @Override
    public void onError(String msg) {
        FkManager.updateAdOpenLevel();
    }

    @Override
    public void onGetOaid(String oaid) {
        // Only type 11 forwards the OAID; any other type drops it.
        if (type == 11) {
            FkManager.setOriginOaidAndStartAdjustTask(oaid, FkManager.GET_OAID_FROM_UM);
        }
    }
}
