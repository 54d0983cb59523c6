/*
 * Handles an attribution query's answer. A success stores the parsed attribution and applies the
 * risk state, then either reports the channel or schedules another query. An error only schedules
 * another query.
 */
package adjust;

import android.text.TextUtils;

import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.gson.Gson;

import config.ResponseCallback;

/**
 * 归因查询结果：保存归因并应用风控状态，未得到自然或推广归因时延时再查（what 为消息类型）
 */
public class AdjustQuery implements ResponseCallback {

    public static final long RETRY_DELAY = 5000L;

    private final int what;
    private final boolean isApp;

    public AdjustQuery(int what, boolean isApp) {
        this.what = what;
        this.isApp = isApp;
    }

    @Override
    public void onSuccess(DataResponse dataResponse) {
        apply(dataResponse, isApp);
        // Once FkManager no longer wants an attribution query, the channel is reported instead of
        // retrying.
        if (!FkManager.shouldQueryAdjust()) {
            FkManager.notifySuccessChannel();
        } else {
            retry();
        }
    }

    @Override
    public void onError(String msg) {
        retry();
    }

    private void retry() {
        if (!FkManager.isFinalAdjust() && !FkManager.adjustCancelled) {
            // The retry message reuses what and packs isApp into arg1 as 1 or 0, five seconds
            // later; a final or cancelled attribution stops it.
            FkManager.mainHandler.sendMessageDelayed(FkManager.mainHandler.obtainMessage(what, isApp ? 1 : 0, 0), RETRY_DELAY);
        }
    }

    public static void apply(DataResponse dataResponse, boolean isInit) {
        AdjustBean bean = new Gson().fromJson(dataResponse.data, AdjustBean.class);
        if (bean != null) {
            FkManager.sCurrentAdjustBean = bean;
            if (!TextUtils.isEmpty(bean.channel)) {
                AdLibUtils.channel = bean.channel;
            }
        }
        // The risk state is applied even when the data parsed to null.
        FkManager.applyRiskState(isInit);
    }
}
