/*
 * A version 1 SQLite helper. It creates the transport_contexts and events tables when the database
 * is first created and exposes the writable database. Each event refers to a context through
 * context_id, and no foreign key is declared. query runs a row mapper over a cursor and closes the
 * cursor even if mapping throws.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.plugin2.EventRowMapper;

import time.Clock;

/**
 * The SQLite store of transport contexts and their events.
 */
public final class EventStore extends SQLiteOpenHelper implements EventStoreApi {
    public final Clock clock;
    public final EventStoreConfig config;

    public EventStore(Context context, String name, Clock clock, EventStoreConfig config) {
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // getWritableDatabase opens the file, or creates it and runs onCreate on first use, and
        // throws if the database cannot be opened.
        return getWritableDatabase();
    }

    /** Maps the rows of cursor, then closes it. */
    public static Object query(Cursor cursor, EventRowMapper mapper) {
        try {
            return mapper.map(cursor);
        } finally {
            cursor.close();
        }
    }
}
