package store;

import android.content.Context;

import clock.Clock;

/** The transport's event store, as the scheduler names it. */
public final class EventStore extends persistence.EventStore {
    /**
     * Adds nothing; MultiPurposeTask casts the scheduler's guard to this type.
     */
    public EventStore(Context context, Clock wallClock, Config config) {
        super(context, wallClock, config);
    }
}
