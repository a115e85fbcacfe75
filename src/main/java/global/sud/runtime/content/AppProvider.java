/*
 * Content provider for the apps table that RuntimeDatabaseHelper keeps (AppsContract.CONTENT_URI).
 * GameInfoUtils queries and updates rows through it, the engine side inserts them. Selection
 * arguments are always bound as parameters; queries bind them through BindingCursorFactory.
 * Rows are not deleted through the provider.
 */
package global.sud.runtime.content;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import runtime.provider.BindingCursorFactory;
import runtime.provider.RuntimeDatabaseHelper;

public class AppProvider extends ContentProvider {
    public static final String AUTHORITY = "global.sud.runtime.content.AppProvider";
    public static final String TABLE = "apps";

    @Override
    public boolean onCreate() {
        return true;
    }

    public SQLiteDatabase database() {
        return RuntimeDatabaseHelper.getInstance(getContext()).getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database().queryWithFactory(new BindingCursorFactory(selectionArgs), false, TABLE,
                projection, selection, null, null, null, sortOrder, null);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database().insert(TABLE, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete is not supported");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
