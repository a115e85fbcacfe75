/*
 * Declares management of third-party plugin packages. Each package is described by a Bundle
 * carrying KEY_PLUGIN_PACKAGE_PATH and KEY_PLUGIN_PACKAGE_IS_EXTRACT_MODE. Install, list and
 * uninstall report through listeners rather than return values, and cancelPluginRequest covers
 * their outstanding requests. Every install callback receives the plugin Bundle again. Install
 * progress is an int here, unlike the float progress of the core and package installers.
 */
package global.sud.op.runtime.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 拓展插件管理接口
 */
public interface SUDRTGamePluginManager {
    /**
     * 插件包路径
     * <p>
     * String
     */
    String KEY_PLUGIN_PACKAGE_PATH = "rt_plugin_package_path";
    /**
     * 插件包是否为解压模式
     * <p>
     * boolean
     */
    String KEY_PLUGIN_PACKAGE_IS_EXTRACT_MODE = "rt_plugin_package_is_extract_mode";

    /**
     * 插件包安装的监听器
     */
    interface PluginInstallListener {
        /**
         * 插件包的安装开始
         * @param pluginInfo 插件包信息
         */
        void onInstallStart(@NonNull Bundle pluginInfo);

        /**
         * 插件包安装进度
         * @param pluginInfo 插件包信息
         * @param progress 安装进度
         */
        void onInstallProgress(@NonNull Bundle pluginInfo, int progress);

        /**
         * 插件包的安装失败回调
         * @param pluginInfo 插件包信息
         * @param t 安装失败的异常
         */
        void onInstallFailure(@NonNull Bundle pluginInfo, Throwable t);

        /**
         * 插件包的安装成功回调
         * @param pluginInfo 插件包信息
         */
        void onInstallSuccess(@NonNull Bundle pluginInfo);
    }

    /**
     * 查询所有拓展插件信息的监听器
     */
    interface PluginListListener {

        /**
         * 查询失败
         * @param t 查询失败异常
         */
        void onListFailure(@NonNull Throwable t);

        /**
         * 查询成功
         * @param infos 拓展插件包信息列表
         */
        void onListSuccess(@NonNull Bundle[] infos);
    }

    /**
     * 删除拓展插件包的监听器
     */
    interface PluginUninstallListener {

        /**
         * 删除失败
         * @param t 删除异常
         */
        void onUninstallFailure(@NonNull Throwable t);

        /**
         * 删除成功
         */
        void onUninstallSuccess();
    }

    /**
     * 安装第三方插件包
     *
     * @param pluginInfo 插件包描述信息
     * @param listener  安装进度监听
     */
    public void installPluginPackage(@NonNull Bundle pluginInfo, @NonNull PluginInstallListener listener);

    /**
     * This is the only query here that returns a value directly. It takes a descriptive Bundle and
     * returns an info Bundle or null, so callers must check for null before reading keys such as
     * KEY_PLUGIN_PACKAGE_PATH from the result.
     */
    @Nullable
    Bundle getPluginInfo(@NonNull Bundle pluginInfo);

    /**
     * 列举所有已经安装的第三方插件包
     *
     * @param listener 列举监听器
     */
    public void listPlugin(@NonNull PluginListListener listener);

    /**
     * 取消第三方插件包的请求
     */
    public void cancelPluginRequest();


    /**
     * 删除第三方插件包
     *
     * @param pluginInfo 需要删除的插件包信息
     * @param listener  删除监听器
     */
    public void uninstallPluginPackage(@NonNull Bundle pluginInfo, @NonNull PluginUninstallListener listener);
}
