/*
 * Reads and writes rows of the apps table through the app's ContentResolver, keyed by the user_id
 * and app_id pair. updateGameInfo turns a GameInfo into ContentValues through toContentValues,
 * which copies only the fields that are set, so an update changes just the columns the caller
 * filled in. queryGameInfo builds a WHERE clause from whichever ids are non-empty and maps the
 * first matching row back into a GameInfo. Neither method inserts, so updating a row that does not
 * exist returns false.
 */
package runtime.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import util.RemoteLogger;
import model.GameInfo;

public abstract class GameInfoUtils {

    /**
     * Returns true only when the provider reports at least one changed row. A missing id, an empty
     * value set or no matching row all give false.
     */
    public static boolean updateGameInfo(GameInfo row) {
        ContentResolver cr = AppContext.get().getContentResolver();
        String where = "user_id=? and app_id=?";
        String[] whereArgs = {row.userId, row.appId};

        // Both keys must be non-empty. The warning goes to both logs and the method returns before
        // any provider call is made.
        if (TextUtils.isEmpty(row.userId) || TextUtils.isEmpty(row.appId)) {
            RemoteLogger.log(Log.WARN, "runtime_provider", "UpdateGameInfo row.userID or row.gameID is empty.");
            Log.e("runtime_provider", "UpdateGameInfo row.userID or row.gameID is empty.");
            return false;
        }
        ContentValues cv = toContentValues(row);
        if (cv.size() == 0) {
            return false;
        }
        // The values always carry user_id and app_id, so the matched key columns are rewritten
        // with the same values. The schema has no unique constraint on the pair, so effRow can be
        // above 1.
        int effRow = cr.update(AppsContract.CONTENT_URI, cv, where, whereArgs);
        if (effRow > 0) {
            return true;
        }

        return false;
    }

    /**
     * Either id may be null or empty, and its filter is then dropped. With both empty the clause
     * stays "1 = 1" and the first row of the whole table comes back. Returns null when nothing
     * matches or the query throws.
     */
    public static GameInfo queryGameInfo(String userId, String gameId) {
        String logPrefix = "_GetGameInfo";
        // "1 = 1" is always true, so each optional filter can be appended with a leading " and "
        // without tracking whether it comes first.
        String where = " 1 = 1 ";
        List<String> whereArgs = new ArrayList<>();
        ContentResolver cr = AppContext.get().getContentResolver();

        if (!TextUtils.isEmpty(userId)) {
            where = where + " and " + " user_id = ? ";
            whereArgs.add(userId);
        }
        if (!TextUtils.isEmpty(gameId)) {
            where = where + " and " + " app_id = ? ";
            whereArgs.add(gameId);
        }
        Cursor cursor = null;
        GameInfo item = null;
        try {
            // Passes null instead of an empty array when no placeholder was added, which keeps the
            // argument count equal to the number of "?" in the clause.
            cursor = cr.query(AppsContract.CONTENT_URI,
                    new String[]{
                            "user_id",
                            "app_id",
                            "played",
                            "play_at_time",
                            "removed",
                            "auth_location",
                            "auth_record",
                            "auth_user_info",
                            "auth_write_photos_album",
                            "auth_camera",
                            "extend",
                            "reserve",
                    }, where, whereArgs.isEmpty() ? null : whereArgs.toArray(new String[0]), null);
            // Only the first row is read. If several rows match, for example when only userId is
            // given and the user has many games, the rest are ignored. The getter indexes follow
            // the order of the projection above.
            if (cursor != null && cursor.moveToFirst()) {
                item = new GameInfo();
                item.userId = cursor.getString(0);
                item.appId = cursor.getString(1);
                item.played = cursor.getInt(2);
                item.playAtTime = cursor.getLong(3);
                item.removed = cursor.getInt(4);
                item.authLocation = cursor.getInt(5);
                item.authRecord = cursor.getInt(6);
                item.authUserInfo = cursor.getInt(7);
                item.authWritePhotosAlbum = cursor.getInt(8);
                item.authCamera = cursor.getInt(9);
                item.extend = cursor.getString(10);
                item.reserve = cursor.getString(11);
            }
        } catch (Exception e) {
            RemoteLogger.log(Log.WARN, "runtime_provider", logPrefix + ", Exception:" + e);
            Log.e("runtime_provider",logPrefix + ", Exception:" + e);
        } finally {
            // Closing in finally releases the cursor even when reading a column throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return item;
    }

    /**
     * Null fields are left out, so a partly filled GameInfo updates only those columns. extend and
     * reserve are also left out when empty, so this method can never set them to "".
     */
    public static ContentValues toContentValues(GameInfo row) {
        ContentValues cv = new ContentValues();
        String str;
        if ((str = row.userId) != null) {
            cv.put("user_id", str);
        }
        if ((str = row.appId) != null) {
            cv.put("app_id", str);
        }
        Integer value;
        if ((value = row.played) != null) {
            cv.put("played", value);
        }
        Long longValue;
        if ((longValue = row.playAtTime) != null) {
            cv.put("play_at_time", longValue);
        }
        if ((value = row.removed) != null) {
            cv.put("removed", value);
        }
        if ((value = row.authLocation) != null) {
            cv.put("auth_location", value);
        }
        if ((value = row.authRecord) != null) {
            cv.put("auth_record", value);
        }
        if ((value = row.authUserInfo) != null) {
            cv.put("auth_user_info", value);
        }
        if ((value = row.authWritePhotosAlbum) != null) {
            cv.put("auth_write_photos_album", value);
        }
        if ((value = row.authCamera) != null) {
            cv.put("auth_camera", value);
        }
        if (!TextUtils.isEmpty(row.extend)) {
            cv.put("extend", row.extend);
        }
        if (!TextUtils.isEmpty(row.reserve)) {
            cv.put("reserve", row.reserve);
        }
        return cv;
    }


}
