/*
 * Installs, uninstalls, lists and queries plugin packages, each described by a Bundle of extras.
 * Unlike the core and game package managers, install progress is an int and every install callback
 * method receives the Bundle it concerns, so the callback can tell which plugin an event is about.
 * getPluginInfo is synchronous and may return null, and cancelPluginRequest has no callback.
 */
package global.sud.runtime;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PluginManager {
    /**
     * A null result is allowed by the annotation, so callers check for null before reading the
     * Bundle.
     */
    @Nullable
    Bundle getPluginInfo(@NonNull Bundle extras);

    void uninstallPluginPackage(@NonNull Bundle extras, @NonNull PluginUninstallCallback pluginUninstallCallback);

    void cancelPluginRequest();

    void installPluginPackage(@NonNull Bundle extras, @NonNull PluginInstallCallback pluginInstallCallback);

    void listPlugin(@NonNull PluginListCallback pluginListCallback);

    interface PluginUninstallCallback {
        /**
         * 卸载插件包失败
         *
         * @param error 卸载插件包失败错误信息
         */
        void onUninstallFailure(@NonNull Throwable error);

        /**
         * 卸载插件包成功
         */
        void onUninstallSuccess();
    }

    interface PluginListCallback {
        /**
         * 列出所有插件包失败
         *
         * @param error 列出所有插件包失败错误信息
         */
        void onListFailure(@NonNull Throwable error);

        /**
         * 列出所有插件包成功
         *
         * @param infoList  所有插件包信息
         */
        void onListSuccess(@NonNull Bundle[] infoList);
    }

    /**
     * Each method's extras Bundle identifies the plugin the event belongs to; onInstallFailure's
     * throwable is the only argument here not marked non-null.
     */
    interface PluginInstallCallback {
        /**
         * 下载安装插件包开始
         *
         * @param extras 开始下载插件的 bundle
         */
        void onInstallStart(@NonNull Bundle extras);

        /**
         * 下载安装插件包进度
         *
         * @param extras 下载进度的 bundle
         * @param progress 插件包下载进度
         */
        void onInstallProgress(@NonNull Bundle extras, int progress);

        /**
         * 下载安装插件包失败
         *
         * @param extras 下载失败的 bundle
         * @param throwable 下载失败错误信息
         */
        void onInstallFailure(@NonNull Bundle extras, Throwable throwable);

        /**
         * 下载安装插件包成功
         *
         * @param extras 下载成功的 bundle
         */
        void onInstallSuccess(@NonNull Bundle extras);
    }


    String KEY_PLUGIN_PACKAGE_PATH = "rt_plugin_package_path";

    String KEY_PLUGIN_PACKAGE_IS_EXTRACT_MODE = "rt_plugin_package_is_extract_mode";
}
