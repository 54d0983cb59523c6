package cctmodel;

import org.json.JSONObject;

import java.util.List;

/** A batch of log requests uploaded together. */
public final class BatchedLogRequest {
    public final List<JSONObject> logRequests;

    public BatchedLogRequest(List<JSONObject> logRequests) {
        this.logRequests = logRequests;
    }
}
