package telemetry;

import android.os.IBinder;

import parcel.BaseProxy;

/** The telemetry logging service's client side. */
public final class TelemetryService extends BaseProxy {
    public TelemetryService(IBinder remote) {
        // The descriptor string must match the remote service's interface name exactly.
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
