package global.sud.op.runtime.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 游戏核心管理接口
 */
public interface SUDRTGameCoreManager {
    /**
     * 游戏核心的安装包哈希值
     */
    String KEY_CORE_HASH = "rt_core_hash";
    /**
     * 游戏核心的安装路径
     */
    String KEY_CORE_PATH = "rt_core_path";

    /**
     * 是否需要重新安装
     */
    String KEY_CORE_REINSTALL = "rt_core_reinstall";
    /**
     * 是否在安装后删除安装包
     */
    String KEY_CORE_DELETE_INSTALLATION_PACKAGE = "rt_core_delete_installation_package";
    /**
     * 游戏核心的版本号
     */
    String KEY_CORE_VERSION = "rt_core_version";
    /**
     * 游戏核心的版本号描述符
     */
    String KEY_CORE_VERSION_DESC = "rt_core_version_desc";

    /**
     * 游戏核心安装的监听器
     */
    interface CoreInstallListener {
        /**
         * 安装开始
         */
        void onInstallStart();

        /**
         * 安装进度
         *
         * @param progress 安装进度
         */
        void onInstallProgress(float progress);

        /**
         * 安装成功
         */
        void onInstallSuccess();

        /**
         * 安装失败
         *
         * @param t 错误异常
         */
        void onInstallFailure(Throwable t);
    }

    /**
     * 移除游戏核心的监听器
     */
    interface CoreRemoveListener {
        /**
         * 移除成功
         */
        void onRemoveSuccess();

        /**
         * 移除失败
         *
         * @param t 错误异常
         */
        void onRemoveFailure(Throwable t);
    }

    /**
     * 版本查询监听器
     */
    interface CoreListListener {
        /**
         * 查询成功
         *
         * @param coreInfos 已经安装的游戏核心信息列表
         */
        void onListSuccess(Bundle[] coreInfos);

        /**
         * 查询失败
         *
         * @param t 错误异常
         */
        void onListFailure(Throwable t);
    }

    /**
     * 安装游戏核心包
     *
     * @param coreInfo 安装参数
     * @param listener 安装过程监听器
     */
    void installCore(@NonNull Bundle coreInfo, @NonNull CoreInstallListener listener);

    /**
     * 移除游戏核心包
     *
     * @param coreName 需要移除的游戏核心名称
     * @param listener 移除监听器
     */
    void removeCore(@NonNull String coreName, @NonNull CoreRemoveListener listener);

    /**
     * 获取已安装的核心包信息
     *
     * @param coreName 需要查询的游戏核心名称
     * @return 查询结果
     */
    Bundle getCoreInfo(String coreName);

    /**
     * 列出已安装的核心包信息
     *
     * @param listener 查询监听器
     */
    void listCore(@NonNull CoreListListener listener);

    /**
     * 取消游戏核心的请求
     */
    void cancelCoreRequest();
}
