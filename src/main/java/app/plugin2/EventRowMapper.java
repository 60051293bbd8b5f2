/*
 * Reads a cursor into a list of EventContext through the shared MAPPER instance.
 */
package app.plugin2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of (_id, backend_name, priority, extras) to EventContexts.
 */
public final class EventRowMapper {
    public static final EventRowMapper MAPPER = new EventRowMapper();

    public List map(Cursor cursor) {
        List contexts = new ArrayList();
        // Starts from the cursor's current position and leaves the cursor open; an empty cursor
        // yields an empty list, and columns are read by index 0 to 3.
        while (cursor.moveToNext()) {
            contexts.add(new EventContext(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
        }
        return contexts;
    }
}
