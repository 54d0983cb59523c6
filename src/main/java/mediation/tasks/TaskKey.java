package mediation.tasks;

import app.shared.EventKind;

/** The kind of a timed task, which is the event kind its latency summary is logged under. */
public enum TaskKey implements EventKind {
    /**
     * The only kind: latency of barcode detection run on the device itself.
     */
    ON_DEVICE_BARCODE_DETECT
}
