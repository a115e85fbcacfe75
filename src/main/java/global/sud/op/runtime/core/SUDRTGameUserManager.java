/*
 * Declares per-user, per-game record storage. Info Bundles are addressed by a user id and a game
 * id and are set, read, listed and removed, with KEY_USER_ constants naming the entries inside
 * them. setGameInfo and removeGameInfo return a boolean directly, while removeGame reports through
 * UserRemoveGameListener and can be cancelled with cancelRemoveGameRequest. listGameInfo takes no
 * user or game id. The auth values 1 and 2 equal SUDRTGameHandle's PERMISSION_AUTH_STATUS_GRANTED
 * and _DENIED, so a stored value compares equally against either set.
 */
package global.sud.op.runtime.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 用户数据操作接口
 */
public interface SUDRTGameUserManager {
    /**
     * 游戏权限已经授权
     */
    int KEY_USER_GAME_AUTH_GRANTED = 1;
    /**
     * 游戏权限已经拒绝
     */
    int KEY_USER_GAME_AUTH_DENIED = 2;

    /**
     * 用户id
     */
    String KEY_USER_ID = "rt_user_id";
    /**
     * 存放的是游戏id
     */
    String KEY_USER_GAME_ID = "rt_user_game_id";


    /**
     * 移除游戏后，在Info中保留
     */
    String KEY_USER_GAME_RESERVE = "rt_user_game_reserve";

    /**
     * 存放的用户游戏数据
     */
    String KEY_USER_GAME_EXTRA_INFO = "rt_user_game_extra_info";
    /**
     * 用户上次玩游戏的时间
     */
    String KEY_USER_GAME_LAST_PLAY_TIME = "rt_user_game_last_play_time";

    /**
     * 用户--是否游玩过
     */
    String KEY_USER_GAME_PLAYED = "rt_user_game_played";

    /**
     * 用户--是否已经被移除过
     */
    String KEY_USER_GAME_REMOVED = "rt_user_game_removed";

    /**
     * 游戏权限类型
     */
    String KEY_PERMISSION_CAMERA = "scope.camera";
    /**
     * Like the camera key, these name permission types rather than info Bundle entries. Their
     * values use the scope. form instead of the rt_user_ prefix of the storage keys.
     */
    String KEY_PERMISSION_LOCATION = "scope.userLocation";
    String KEY_PERMISSION_RECORD = "scope.record";
    String KEY_PERMISSION_SAVE_TO_ALBUM = "scope.writePhotosAlbum";
    /**
     * Deprecated, yet its value keeps the same scope. form, so a type string compared against
     * these constants can still match it.
     */
    @Deprecated
    String KEY_PERMISSION_USER_INFO = "scope.userInfo";

    /**
     * 用户游戏数据路径
     */
    String KEY_USER_GAME_DATA_PATH = "rt_user_game_data_path";

    /**
     * 用户游戏临时路径
     */
    String KEY_USER_GAME_TEMP_PATH = "rt_user_game_temp_path";
    /**
     * 游戏localStorage的路径
     */
    String KEY_USER_GAME_LOCAL_STORAGE_PATH = "rt_user_game_local_storage_path";

    /**
     * 移除游戏的监听器
     */
    interface UserRemoveGameListener {
        /**
         * 移除游戏成功
         */
        void onSuccess();

        /**
         * 移除游戏失败
         *
         * @param t 错误异常
         */
        void onFailure(Throwable t);
    }

    /**
     * 通过用户id--游戏id--设置对应的游戏数据信息
     *
     * @param userId   用户id
     * @param gameId   游戏的id
     * @param userInfo 用户的游戏信息
     * @return 设置结果
     */
    boolean setGameInfo(@NonNull String userId, @NonNull String gameId, @NonNull Bundle userInfo);

    /**
     * 通过用户id--游戏id--获取游戏数据信息
     *
     * @param userId 用户id
     * @param gameId 游戏的id
     * @return 获取的对应结果
     */
    Bundle getGameInfo(@NonNull String userId, @NonNull String gameId);


    /**
     * 移除游戏数据
     *
     * @param userId    用户id
     * @param gameId    游戏的id
     * @param listener  移除监听器
     */
    void removeGame(@NonNull String userId, @NonNull String gameId, @NonNull UserRemoveGameListener listener);

    /**
     * 删除游戏的数据信息
     *
     * @param userId 用户id
     * @param gameId 游戏的id
     * @return 删除的结果
     */
    boolean removeGameInfo(@NonNull String userId, @NonNull String gameId);

    /**
     * 取消移除游戏的请求
     */
    void cancelRemoveGameRequest();

    /**
     * 游玩的游戏列表
     *
     * @return 游戏信息列表
     */
    Bundle[] listGameInfo();

    /**
     * 获取和游戏相关的外部路径
     *
     * @param userId 用户id
     * @param gameId 游戏的id
     * @return 路径信息Bundle
     * <p>
     * {@link #KEY_USER_GAME_DATA_PATH}
     * {@link #KEY_USER_GAME_TEMP_PATH}
     */
    Bundle getGameDataPaths(@NonNull String userId, @NonNull String gameId);

}
