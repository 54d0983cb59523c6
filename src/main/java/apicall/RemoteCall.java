package apicall;

import com.google.android.gms.common.internal.a_2;

/** A call made on a connected API client, completing its task. */
public interface RemoteCall {
    void writeTelemetry(a_2 apiClient, Object taskCompletionSource);
}
