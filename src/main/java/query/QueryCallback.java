/*
 * Applies a one-off attribution query reply through AdjustQuery, and notifies the channel of
 * success only when this reply ends the pending state.
 */
package query;

import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.DebugPrint;

import adjust.AdjustQuery;
import config.ResponseCallback;

/**
 * 手动触发的单次归因查询结果（不重试）
 */
public class QueryCallback implements ResponseCallback {

    private final int type;

    public QueryCallback(int type) {
        this.type = type;
    }

    @Override
    public void onSuccess(DataResponse dataResponse) {
        // Read before apply so the change can be seen: if shouldQueryAdjust was true and becomes
        // false, notifySuccessChannel runs. If it was already false, nothing is sent again.
        boolean wasPending = FkManager.shouldQueryAdjust();
        AdjustQuery.apply(dataResponse, false);
        if (wasPending && !FkManager.shouldQueryAdjust()) {
            FkManager.notifySuccessChannel();
        }
    }

    @Override
    public void onError(String msg) {
        DebugPrint.d("AdjustProcess", "single query " + type + " failed: " + msg);
    }
}
