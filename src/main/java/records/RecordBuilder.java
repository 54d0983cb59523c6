package records;

import app.shared.DetectorOptions;
import app.shared.EventKind;

/** A feature log record being built: its event kind and the detector's options. */
public final class RecordBuilder {
    /**
     * Both start null; nothing here checks that they are set.
     */
    public EventKind eventType;
    public DetectorOptions options;
}
