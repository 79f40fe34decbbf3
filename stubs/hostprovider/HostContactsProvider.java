/*
 * Stand-in for the phone's contacts and call-log content provider. That provider belongs to the
 * host, not to this library; tests and the example register this one with Robolectric under
 * CallLog.AUTHORITY and ContactsContract.AUTHORITY. It stores rows for real in an in-memory SQLite
 * database: a table per first path segment, columns made as rows bring them, numeric or text as
 * their first value is.
 */
package hostprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNABColumns;

public class HostContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> columns = columns(table);
        for (String column : values.keySet()) {
            if (!columns.contains(column)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + column + "\" "
                        + (values.get(column) instanceof Number ? "NUMERIC" : "TEXT"));
            }
        }
        long id = db.insert(table, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String table = uri.getPathSegments().get(0);
        Set<String> columns = columns(table);
        boolean exists = !columns.isEmpty();
        if (uri.equals(IdenMyNAB.CONTENT_AVAILABLE_SLOT_COUNT_URI)) {
            MatrixCursor counts = new MatrixCursor(new String[] {IdenMyNABColumns.AVAILABLE_SLOT_COUNTS});
            counts.addRow(new Object[] {
                    IdenMyNAB.MAX_SLOT_NUMBER - (exists ? DatabaseUtils.queryNumEntries(db, table) : 0)});
            return counts;
        }
        if (!exists) {
            return new MatrixCursor(projection == null ? new String[0] : projection);
        }
        // columns by name, not "*": a cached "SELECT *" keeps the columns it had before ALTER TABLE
        return db.query(table, projection == null ? columns.toArray(new String[0]) : projection,
                selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = uri.getPathSegments().get(0);
        return columns(table).isEmpty() ? 0 : db.delete(table, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the library updates no rows");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The table's column names; none when the table does not exist yet. */
    private Set<String> columns(String table) {
        Set<String> columns = new HashSet<String>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        while (c.moveToNext()) {
            columns.add(c.getString(1));
        }
        c.close();
        return columns;
    }
}
