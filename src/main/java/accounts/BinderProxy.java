package accounts;

import android.os.IBinder;

/** A remote account accessor: its binder, interface descriptor and transaction code. */
public final class BinderProxy implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    /**
     * Fields are stored as given with no checks, so remote may be null.
     */
    public BinderProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
