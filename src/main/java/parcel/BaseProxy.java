package parcel;

import android.os.IBinder;

/** The client side of a remote service: its binder and interface descriptor. */
public class BaseProxy {
    public final IBinder remote;
    /**
     * Names the remote interface; kept together with the binder it belongs to.
     */
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
