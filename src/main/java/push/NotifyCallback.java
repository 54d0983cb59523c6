/*
 * Handles the server reply for a channel's callback-event config. A parsed config replaces
 * FkManager.feedAsConfig and triggers reportFeedAsEvents; a failure is only logged, together with
 * the request type.
 */
package push;

import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.google.gson.Gson;

import config.ResponseCallback;

/**
 * 渠道的回传事件配置：保存后按已有广告数据检查一次
 */
public class NotifyCallback implements ResponseCallback {

    private final int type;

    public NotifyCallback(int type) {
        this.type = type;
    }

    @Override
    public void onSuccess(DataResponse dataResponse) {
        FeedAsConfig config = new Gson().fromJson(dataResponse.data, FeedAsConfig.class);
        // Gson returns null for a null or empty body; in that case the current config stays and
        // nothing is reported.
        if (config != null) {
            FkManager.feedAsConfig = config;
            FkManager.reportFeedAsEvents();
        }
    }

    @Override
    public void onError(String msg) {
        DebugPrint.d("AdjustProcess", "push param " + type + " failed: " + msg);
    }
}
