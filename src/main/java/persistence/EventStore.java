/*
 * Owns the SQLite database of queued transport events. The helper creates three tables on first
 * open, and getDb hands out the writable database. runGuarded runs work such as event inserts on
 * this object's monitor. Reads go through tryWithCursor, which applies a CursorFunction like
 * ContextReader and always closes the cursor.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import clock.Clock;
import sync.SyncGuard;
import synchronization.CriticalSection;
import transport.Encoding;

/** The SQLite store of transport events waiting for upload. */
public class EventStore implements SyncGuard {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final Clock wallClock;
    public final Config config;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, Clock wallClock, Config config) {
        this.wallClock = wallClock;
        this.config = config;
        // This is version 1 of the named database; onCreate runs only when no database file exists
        // yet.
        helper = new SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
                // events.context_id holds a transport_contexts _id, but the schema declares no
                // foreign key, so writers keep the two tables consistent themselves.
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    // Applies function to cursor and closes the cursor.
    public static Object tryWithCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            // The finally block closes the cursor even when function throws.
            cursor.close();
        }
    }

    @Override
    public Object runGuarded(CriticalSection section) {
        // Callers that share one store through runGuarded exclude each other because they lock the
        // same instance.
        synchronized (this) {
            return section.execute();
        }
    }

    /** How long stored events are kept (ms). */
    public static final class Config {
        public final long cleanUpAge;

        public Config(long cleanUpAge) {
            this.cleanUpAge = cleanUpAge;
        }
    }
}
