/*
 * A SUDRT, delivered by SUDOP.createRuntime through RuntimeCreateListener, loads a core first. The
 * SUDRTGameCoreHandle that CoreLoadListener receives is the core argument createGameHandle needs.
 * createGameHandle yields the SUDRTGameHandle that SUDOP.registerWrappedClient accepts. Package
 * loading, temporary-file cleanup and manager lookup sit beside this chain, and the string
 * constants are rt_-prefixed keys.
 */
package global.sud.op.runtime.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import global.sud.op.runtime.core.model.SUDRTLoadGameParams;

public interface SUDRT {

    /**
     * SDK核心的根路径
     */
    String KEY_CORE_ROOT_PATH = "rt_core_root_path";

    /**
     * SDK核心的资源路径
     */
    String KEY_CORE_ASSETS_PATH = "rt_core_assets_path";

    String KEY_CORE_SECRET_KEY = "rt_core_secret_key";

    String KEY_CORE_SHARED_LIBRARY_PATH = "rt_core_shared_library_path";

    /**
     * SDK核心hash值
     */
    String KEY_CORE_HASH = "rt_core_hash";

    /**
     * Core管理器
     */
    String KEY_MANAGER_CORE = "rt_manager_core";

    /**
     * 游戏包管理器
     */
    String KEY_MANAGER_GAME_PACKAGE = "rt_manager_game_package";

    /**
     * 用户管理器
     */
    String KEY_MANAGER_USER = "rt_manager_user";

    /**
     * 插件管理器
     */
    String KEY_MANAGER_PLUGIN = "rt_manager_plugin";

    /**
     * App存储路径
     */
    String KEY_RUNTIME_STORAGE_PATH_APP = "rt_runtime_storage_path_app";

    /**
     * 缓存存储路径
     */
    String KEY_RUNTIME_STORAGE_PATH_CACHE = "rt_runtime_storage_path_cache";

    /**
     * Core存储路径
     */
    String KEY_RUNTIME_STORAGE_PATH_CORE = "rt_runtime_storage_path_core";

    /**
     * 用户存储路径
     */
    String KEY_RUNTIME_STORAGE_PATH_USER = "rt_runtime_storage_path_user";

    /**
     * 插件存储路径
     */
    String KEY_RUNTIME_STORAGE_PATH_PLUGIN = "rt_runtime_storage_path_plugin";
    /**
     * 游戏代码包的入口路径
     */
    String KEY_RUNTIME_GAME_PACKAGE_JS_ENTRY_PATH = "rt_runtime_game_package_js_enter_path";
    /**
     * 游戏配置路径
     */
    String KEY_RUNTIME_GAME_PACKAGE_GAME_CONFIG_PATH = "rt_runtime_game_package_game_config_path";

    /**
     * 游戏子包的入口路径
     */
    String KEY_RUNTIME_GAME_SUB_PACKAGE_JS_ENTRY_PATH = "rt_runtime_game_sub_package_js_enter_path";

    String getRuntimeVersion();

    String getRuntimeDescription();

    /**
     * Returns void, so the required listener is the only channel for the core handle or the
     * failure.
     */
    void loadCore(Bundle bundle, @NonNull CoreLoadListener listener);

    /**
     * Returns a SUDRTFSTAPP and also reports progress and the outcome through the SUDRTFSMGame
     * callback.
     */
    SUDRTFSTAPP loadPackage(SUDRTLoadGameParams loadGameParams, SUDRTFSMGame listener);

    /**
     * The listener has separate hooks for the start of a run, each removed path paired with a
     * Throwable, and the final success or failure.
     */
    void cleanUpExpiredTemporaryFiles(int expiredDay, CleanUpExpiredTemporaryFilesListener listener);

    /**
     * 调用后，取消正在执行的清理操作。
     */
    void cancelCleanUp();

    void createGameHandle(@NonNull Context context, @NonNull Bundle bundle, @NonNull SUDRTGameCoreHandle core, @NonNull GameHandleCreateListener listener);

    /**
     * The return type is Object, so callers cast to the manager type they expect for the key.
     */
    Object getManager(@NonNull String key, Bundle bundle);

    /**
     * All listener interfaces here share one shape: onSuccess carries the produced object,
     * onFailure a Throwable.
     */
    interface RuntimeCreateListener {
        void onSuccess(SUDRT i);

        void onFailure(Throwable t);
    }

    interface GameHandleCreateListener {
        void onSuccess(SUDRTGameHandle i);

        void onFailure(Throwable t);
    }

    interface CoreLoadListener {
        void onSuccess(SUDRTGameCoreHandle core);

        void onFailure(Throwable throwable);
    }

    interface CleanUpExpiredTemporaryFilesListener {

        void onCleanUpStart();

        void onRemove(String path, Throwable throwable);

        void onSuccess();

        void onFailure(Throwable throwable);

    }
}
