/*
 * Binds a fixed list of string arguments into each query SQLite compiles for this cursor, then
 * wraps that query in a plain SQLiteCursor.
 */
package runtime.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {

  public final String[] selectionArgs;
  
  public BindingCursorFactory(String[] selectionArgs) {
    this.selectionArgs = selectionArgs;
  }
  
  @Override public final Cursor newCursor(SQLiteDatabase db,
      SQLiteCursorDriver masterQuery, String editTable,
      SQLiteQuery query) {
    if (selectionArgs != null) {
      for (int i = 0, count = selectionArgs.length; i < count; ++i) {
        // SQLite bind indexes start at 1, so element i fills placeholder i + 1. A null array binds
        // nothing and leaves the query as compiled.
        query.bindString(i + 1, selectionArgs[i]);
      }
    }
    return new SQLiteCursor(masterQuery, editTable, query);
  }
}
