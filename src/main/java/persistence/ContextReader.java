/*
 * Turns every remaining row of a cursor into an EventContext and returns them as a list. Closing
 * the cursor is left to the caller, such as EventStore.tryWithCursor.
 */
package persistence;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import runtime.EventContext;

/** Reads transport-context rows (id, backend name, priority, Base64 extras) into EventContexts. */
public final class ContextReader implements CursorFunction {
    public static final ContextReader INSTANCE = new ContextReader();

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        List<EventContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            // The column indexes assume the query selects _id, backend_name, priority and extras
            // in that order; a null extras stays null instead of being decoded.
            String extras = cursor.getString(3);
            contexts.add(new EventContext(cursor.getLong(0), cursor.getString(1), cursor.getInt(2),
                    extras == null ? null : Base64.decode(extras, Base64.DEFAULT)));
        }
        return contexts;
    }
}
