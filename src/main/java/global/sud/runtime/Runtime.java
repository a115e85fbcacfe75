/*
 * Defines the runtime's entry contract and the two-step launch it expects. loadCore reports a
 * CoreInfo through CoreLoadCallback, and createGameHandle takes that CoreInfo and reports a
 * GameHandle through GameHandleCallback. Managers are looked up by string through getManager;
 * logging, version queries and cleanup of expired temporary files sit beside them. Every
 * long-running call returns void and answers only through a nested callback that has a success
 * method and an onFailure(Throwable) method. The KEY_ strings name Bundle entries and managers
 * shared with the rest of the package.
 */
package global.sud.runtime;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description: sudRuntime接口
 */
public interface Runtime {

    /**
     * Severity carried by LogListener.onLog, declared from verbose to fatal, so ordinal() gives an
     * order: LEVEL_WARN has ordinal 3 and so ranks at or above LEVEL_INFO, which has ordinal 2.
     */
    enum LogLevel {
        LEVEL_VERBOSE,
        LEVEL_DEBUG,
        LEVEL_INFO,
        LEVEL_WARN,
        LEVEL_ERROR,
        LEVEL_FATAL,
    }
    
    /**
     * 运行环境初始化结果
     */
    interface RuntimeCallback {
        /**
         * 初始化成功
         */
        void onSuccess(Runtime runtime);

        /**
         * 初始化失败
         * 
         * @param error 初始化失败错误信息 
         */
        void onFailure(Throwable error);
    }

    /**
     * 核心库加载结果
     */
    interface CoreLoadCallback {
        /**
         * 加载成功
         */
        void onSuccess(CoreInfo coreInfo);

        /**
         * 加载失败
         * 
         * @param error 加载失败错误信息
         */
        void onFailure(Throwable error);
    }

    /**
     * 创建sudGameHandle结果
     */
    interface GameHandleCallback {
        /**
         * 创建成功
         */
        void onSuccess(GameHandle gameHandle);

        /**
         * sudGameHandle 创建失败
         * 
         * @param error 创建失败错误信息
         */
        void onFailure(Throwable error);
    }

    /**
     * 清理临时目录结果
     */
    interface CleanUpCallback {
        /**
         * 清理临时目录开始
         */
        void onCleanUpStart();

        /**
         * 清理一个文件
         *
         * @param path 被清理文件目录
         * @param error 清理失败错误信息
         */
        void onRemove(String path, Throwable error);

        /**
         * 清理临时目录成功
         */
        void onSuccess();

        /**
         * 清理临时文件目录失败
         *
         * @param error 清理失败错误信息
         */
        void onFailure(Throwable error);
    }

    /**
     * 设置日志监听的结果
     */
    enum SetLogListenerResult {
        /**
         * setRuntimeLogListener can return NO_LOOPER instead of OK, so a caller should check the
         * result rather than assume the listener was installed.
         */
        OK,
        NO_LOOPER
    }

    /**
     * Type installed by setRuntimeLogListener, which also accepts null; each call carries a
     * millisecond timestamp, a LogLevel, a source string and the message.
     */
    interface  LogListener {
        void onLog(long timeMillis, LogLevel level, String source, String message);
    }

    /**
     * 获取运行环境版本号
     *
     * @return  获取运行环境版本号
     */
    String getRuntimeVersion();

    /**
     * 获取运行环境描述
     *
     * @return 获取运行环境描述
     */
    String getRuntimeDesc();

    /**
     * 设置观察端日志监听
     *
     * @return 设置日志监听的结果
     */
    SetLogListenerResult setRuntimeLogListener(@Nullable LogListener logListener);

    /**
     * Returns Object, so the caller casts it to the manager type it asked for; the KEY_MANAGER_
     * constants below name the core, game package, user and plugin managers, matching CoreManager,
     * GamePackageManager, UserGameStore and PluginManager.
     */
    Object getManager(@NonNull String candidate, Bundle parameters);

    /**
     * First launch step. It returns nothing, and the CoreInfo that createGameHandle needs arrives
     * only in coreLoadCallback.onSuccess.
     */
    void loadCore(Bundle extras, @NonNull CoreLoadCallback coreLoadCallback);

    /**
     * Second launch step, taking the CoreInfo from a successful loadCore; the parameter named
     * gameHandle is the GameHandleCallback that receives the new GameHandle or the failure.
     */
    void createGameHandle(@NonNull Context activity, @NonNull Bundle extras, @NonNull CoreInfo coreInfo, @NonNull GameHandleCallback gameHandle);

    /**
     * 取消清理临时目录
     */
    void cancelCleanUp();

    /**
     * 清理过期临时目录
     *
     * @param expireTime 过期时间
     */
    void cleanUpExpiredTemporaryFiles(int expireTime, CleanUpCallback callback);

    /**
     * 核心库根目录路径
     */
    String KEY_CORE_ROOT_PATH = "rt_core_root_path";

    /**
     * 核心库使用的 assets 资源路径
     */
    String KEY_CORE_ASSETS_PATH = "rt_core_assets_path";

    /**
     * 核心库使用的密钥
     */
    String KEY_CORE_SECRET_KEY = "rt_core_secret_key";

    /**
     * 核心库共享 so 的所在的路径
     */
    String KEY_CORE_SHARED_LIBRARY_PATH = "rt_core_shared_library_path";

    /**
     * 核心库的 hash
     */
    String KEY_CORE_HASH = "rt_core_hash";

    /**
     * 核心库的管理器
     */
   String KEY_MANAGER_CORE = "rt_manager_core";

    /**
     * 游戏包的管理器
     */
   String KEY_MANAGER_GAME_PACKAGE = "rt_manager_game_package";

    /**
     * 用户与游戏的关联关系管理器
     */
   String KEY_MANAGER_USER = "rt_manager_user";

    /**
     * 插件包的管理器
     */
   String KEY_MANAGER_PLUGIN = "rt_manager_plugin";

    /**
     * Runtime 应用内沙箱目录
     */
   String KEY_RUNTIME_STORAGE_PATH_APP = "rt_runtime_storage_path_app";

    /**
     * Runtime 应用内沙箱缓存目录
     */
   String KEY_RUNTIME_STORAGE_PATH_CACHE = "rt_runtime_storage_path_cache";

    /**
     * 应用内沙箱核心库存储根目录
     */
   String KEY_RUNTIME_STORAGE_PATH_CORE = "rt_runtime_storage_path_core";

    /**
     * 应用内沙箱游戏与用户关联关系存储根目录。
     */
   String KEY_RUNTIME_STORAGE_PATH_USER = "rt_runtime_storage_path_user";

    /**
     * 应用内沙箱插件目录。
     */
   String KEY_RUNTIME_STORAGE_PATH_PLUGIN = "rt_runtime_storage_path_plugin";

    /**
     * 游戏包的 JavaScript 入口文件路径
     */
   String KEY_RUNTIME_GAME_PACKAGE_JS_ENTRY_PATH = "rt_runtime_game_package_js_enter_path";

    /**
     * 游戏子包的 JavaScript 入口文件路径
     */
   String KEY_RUNTIME_GAME_SUB_PACKAGE_JS_ENTRY_PATH = "rt_runtime_game_sub_package_js_enter_path";
}
