/*
 * Stub content provider that Robolectric registers under AUTHORITY, so that a
 * ContentProviderClient resolves to it and a test can see exactly which selection and argument a
 * caller sent.
 */
package app.plugin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** A content provider that answers a query with one row: its selection and first argument. */
public class EchoProvider extends ContentProvider {
    public static final String AUTHORITY = "app.test.echo";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // One row with two columns: column 0 holds the selection and column 1 holds
        // selectionArgs[0], so callers must pass at least one argument.
        MatrixCursor cursor = new MatrixCursor(new String[]{"selection", "arg"});
        cursor.addRow(new Object[]{selection, selectionArgs[0]});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
