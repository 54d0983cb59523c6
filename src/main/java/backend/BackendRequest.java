package backend;

import java.net.URL;

import cctmodel.BatchedLogRequest;

/** One upload request of the transport's backend: where to, the batch, and the API key if any. */
public final class BackendRequest {
    public final URL url;
    public final BatchedLogRequest requestContext;
    public final String apiKey;

    public BackendRequest(URL url, BatchedLogRequest requestContext, String apiKey) {
        this.url = url;
        this.requestContext = requestContext;
        this.apiKey = apiKey;
    }
}
