package telemetry;

import com.google.android.gms.common.internal.a_2;

/** The client of the telemetry logging service. */
public final class TelemetryClient extends a_2 {
    private final TelemetryService service;

    public TelemetryClient(TelemetryService service) {
        this.service = service;
    }

    @Override
    public Object k() {
        // Always returns the same service given at construction.
        return service;
    }
}
