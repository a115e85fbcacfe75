/*
 * Stores per-user game records keyed by the pair sudId and userId. Game info Bundles are set and
 * read synchronously. Removal is either synchronous through removeGameInfo or asynchronous through
 * removeGame and its callback. The interface also lists all records and returns one user's data
 * paths for a game. The KEY_ strings name Bundle entries and permission scopes.
 */
package global.sud.runtime;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface UserGameStore {
    boolean setGameInfo(@NonNull String sudId, @NonNull String userId, @NonNull Bundle gameInfo);

    Bundle getGameInfo(@NonNull String sudId, @NonNull String userId);

    interface GameRemoveCallback {
        /**
         * 移除游戏包与用户的关联关系失败
         *
         * @param error 移除游戏包与用户的关联关系失败错误信息
         */
        void onFailure(Throwable error);

        /**
         * 移除游戏包与用户的关联关系成功
         */
        void onSuccess();
    }

    /**
     * Asynchronous counterpart of removeGameInfo: the outcome reaches removeCallback, and
     * cancelRemoveGameRequest can cancel it.
     */
    void removeGame(@NonNull String sudId, @NonNull String userId, @NonNull GameRemoveCallback removeCallback);

    boolean removeGameInfo(@NonNull String sudId, @NonNull String userId);

    void cancelRemoveGameRequest();

    Bundle[] listGameInfo();

    /**
     * Returns a Bundle; the KEY_USER_GAME_…_PATH constants at the end name the data, cache, temp
     * and local storage paths.
     */
    Bundle getGameDataPaths(@NonNull String sudId, @NonNull String userId);

    /**
     * These are the same ints, 1 and 2, as GameHandle.PERMISSION_AUTH_STATUS_GRANTED and
     * PERMISSION_AUTH_STATUS_DENIED.
     */
    int KEY_USER_GAME_AUTH_GRANTED = 1;

    int KEY_USER_GAME_AUTH_DENIED = 2;

    String KEY_USER_ID = "rt_user_id";

    String KEY_USER_GAME_ID = "rt_user_game_id";

    String KEY_USER_GAME_RESERVE = "rt_user_game_reserve";

    String KEY_USER_GAME_EXTRA_INFO = "rt_user_game_extra_info";

    String KEY_USER_GAME_LAST_PLAY_TIME = "rt_user_game_last_play_time";

    String KEY_USER_GAME_PLAYED = "rt_user_game_played";

    String KEY_USER_GAME_REMOVED = "rt_user_game_removed";

    String KEY_PERMISSION_CAMERA = "scope.camera";

    String KEY_PERMISSION_LOCATION = "scope.userLocation";

    String KEY_PERMISSION_RECORD = "scope.record";

    String KEY_PERMISSION_SAVE_TO_ALBUM = "scope.writePhotosAlbum";

    @Deprecated
    String KEY_PERMISSION_USER_INFO = "scope.userInfo";

    String KEY_USER_GAME_DATA_PATH = "rt_user_game_data_path";

    String KEY_USER_GAME_CACHE_PATH = "rt_user_game_cache_path";

    String KEY_USER_GAME_TEMP_PATH = "rt_user_game_temp_path";

    String KEY_USER_GAME_LOCAL_STORAGE_PATH = "rt_user_game_local_storage_path";
}
