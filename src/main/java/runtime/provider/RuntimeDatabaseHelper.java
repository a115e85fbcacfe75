/*
 * Owns the SQLite file holding the apps table and hands out one shared helper. getInstance creates
 * it lazily under a class lock. If the open database path no longer ends with the expected file
 * name, getInstance closes it and builds a fresh one. onCreate defines the columns that
 * GameInfoUtils reads and writes, and version 1 has no upgrade steps.
 */
package runtime.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RuntimeDatabaseHelper extends SQLiteOpenHelper {

  private static final String VAL_DB_NAME = "sud_runtime.db";
  private static final int VAL_DB_VERSION = 1;

  public static RuntimeDatabaseHelper instance;

  public RuntimeDatabaseHelper(Context context) {
    super(context, VAL_DB_NAME, null, VAL_DB_VERSION);
  }

  public static synchronized RuntimeDatabaseHelper getInstance(Context context) {
    if (instance == null) {
      synchronized (RuntimeDatabaseHelper.class) {
        if (instance == null) {
          instance = new RuntimeDatabaseHelper(context);
        }
      }
    } else if (!instance.getReadableDatabase().getPath().endsWith(VAL_DB_NAME)) {
      instance.close();
      instance = null;
      return getInstance(context);
    }

    return instance;
  }

  @Override public final void onCreate(SQLiteDatabase db) {
    // play_at_time defaults to the current Unix time in seconds through strftime('%s','now'). The
    // played, removed and auth flags default to 0, and extend and reserve may be null.
    db.execSQL("CREATE TABLE IF NOT EXISTS apps("
        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "user_id VARCHAR NOT NULL,"
        + "app_id VARCHAR NOT NULL,"
        + "removed INTEGER DEFAULT 0,"
        + "played INTEGER DEFAULT 0,"
        + "extend VARCHAR ,"

        + "auth_location INTEGER DEFAULT 0,"
        + "auth_user_info INTEGER DEFAULT 0,"
        + "auth_record INTEGER DEFAULT 0,"
        + "auth_write_photos_album INTEGER DEFAULT 0,"
        + "auth_camera INTEGER DEFAULT 0,"
        + "reserve VARCHAR ,"
        + "play_at_time INTEGER DEFAULT (strftime('%s','now')) "
        + ");");
  }

  @Override public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // No schema migrations exist yet.
    for (int version = oldVersion + 1; version <= newVersion; ++version) {
    }
  }
}
