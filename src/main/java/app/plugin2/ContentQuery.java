/*
 * Runs a content query on a uri and can be closed.
 */
package app.plugin2;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] queryArgs);

    void close();
}
