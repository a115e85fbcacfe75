/*
 * Manages installed core libraries. listCore and removeCore answer through their own callbacks,
 * installCore reports start, progress and an outcome through CoreInstallCallback, and
 * cancelCoreRequest takes no callback. getCoreInfo is the only synchronous query and returns a
 * Bundle directly.
 */
package global.sud.runtime;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface CoreManager {
    interface CoreRemoveCallback {
        /**
         * 移除核心库成功
         */
        void onRemoveSuccess();

        /**
         * 移除核心库失败
         *
         * @param error 移除核心库失败错误信息
         */
        void onRemoveFailure(Throwable error);
    }

    interface CoreListCallback {
        /**
         * 列出所有核心库成功
         */
        void onListSuccess(Bundle[] infoList);

        /**
         * 列出所有核心库失败
         *
         * @param error 列出所有核心库失败错误信息
         */
        void onListFailure(Throwable error);
    }

    /**
     * Progress is a float here; PluginManager's install callback reports an int instead.
     */
    interface CoreInstallCallback {
        /**
         * 下载安装更新的核心库开始
         */
        void onInstallStart();

        /**
         * 下载安装更新的核心库进度
         *
         * @param progress  核心库下载进度
         */
        void onInstallProgress(float progress);

        /**
         * 下载安装更新的核心库成功
         */
        void onInstallSuccess();

        /**
         * 下载安装更新的核心库失败
         *
         * @param error 下载安装更新的核心库失败错误信息
         */
        void onInstallFailure(Throwable error);
    }

    /**
     * Synchronous, unlike the other calls in this interface: the info Bundle is returned rather
     * than delivered through a callback.
     */
    Bundle getCoreInfo(String value);

    void listCore(@NonNull CoreListCallback coreListCallback);

    void removeCore(@NonNull String sudId, @NonNull CoreRemoveCallback coreRemoveCallback);

    void cancelCoreRequest();

    void installCore(@NonNull Bundle extras, @NonNull CoreInstallCallback coreInstallCallback);

    /**
     * Has the same value as Runtime.KEY_CORE_HASH, so either constant reads the same Bundle entry.
     */
    String KEY_CORE_HASH = "rt_core_hash";

    String KEY_CORE_PATH = "rt_core_path";

    String KEY_CORE_REINSTALL = "rt_core_reinstall";

    String KEY_CORE_DELETE_INSTALLATION_PACKAGE = "rt_core_delete_installation_package";

    String KEY_CORE_VERSION = "rt_core_version";

    String KEY_CORE_VERSION_DESC = "rt_core_version_desc";
}
