package googleapi;

import com.google.android.gms.common.ConnectionResult;

/** One API's client as the API manager tracks it; keeps its last connection failure. */
public final class ClientRecord {
    public ConnectionResult failure;

    /**
     * Only the result is kept and the exception is ignored; each failure replaces the last.
     */
    public void onConnectionFailed(ConnectionResult result, Exception e) {
        failure = result;
    }
}
