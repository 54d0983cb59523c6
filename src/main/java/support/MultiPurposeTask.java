/*
 * Carries three untyped values whose meaning depends on type. execute reads them only in the type
 * 3 layout and inserts one context row and one event row; it is meant to run through the store's
 * runGuarded.
 */
package support;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import scheduling.EventScheduler;
import store.EventStore;
import synchronization.CriticalSection;
import transport.EventData;
import transport.TransportTargetImpl;

/**
 * Three values handed on together; type 1 is a parsed bridge call (name, callback, params), type
 * 3 stores an event (scheduler, target, event) when run under the store's lock.
 */
public final class MultiPurposeTask implements CriticalSection {
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    public MultiPurposeTask(int type) {
        this.type = type;
        // The one-argument form starts third as an empty string list, the params slot of the type
        // 1 layout.
        third = new ArrayList<String>();
    }

    public MultiPurposeTask(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object execute() {
        // The guard must be a store.EventStore; any other layout or guard fails here with a
        // ClassCastException.
        EventStore store = (EventStore) ((EventScheduler) first).guard;
        TransportTargetImpl target = (TransportTargetImpl) second;
        EventData event = (EventData) third;
        SQLiteDatabase db = store.getDb();
        ContentValues context = new ContentValues();
        context.put("backend_name", target.backendName);
        context.put("priority", target.priority);
        // Each run adds a new context row without setting extras, so ContextReader later reads
        // null extras for that row.
        long contextId = db.insert("transport_contexts", null, context);
        ContentValues row = new ContentValues();
        row.put("context_id", contextId);
        row.put("timestamp_ms", store.wallClock.getTime());
        row.put("payload", event.payload);
        // Returns the new event row id, or -1 if SQLiteDatabase.insert fails.
        return db.insert("events", null, row);
    }
}
