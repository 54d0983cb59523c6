package callback;

import com.brivatec.gremorelib.feedevent.FeedAsEvent;
import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * 回传事件达成后上报给后端，data 为触发条件与广告数据；type 为 FkManager.BC 时由展示触发
 */
public class EventReportTask implements Runnable {

    private final FeedAsEvent event;
    private final String data;
    private final int type;

    public EventReportTask(FeedAsEvent event, String data, int type) {
        this.event = event;
        this.data = data;
        this.type = type;
    }

    @Override
    public void run() {
        FkManager.reportTrackLog(type == FkManager.BC ? "feed_as_event_show" : "feed_as_event", event.event_english_name + "#" + data);
    }
}
