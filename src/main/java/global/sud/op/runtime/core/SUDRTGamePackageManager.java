package global.sud.op.runtime.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 游戏包管理者接口
 */
public interface SUDRTGamePackageManager {
    /**
     * 游戏包的游戏id
     */
    String KEY_PACKAGE_GAME_ID = "rt_package_game_id";
    /**
     * 游戏包的内容路径
     */
    String KEY_PACKAGE_CONTENT_PATH = "rt_package_content_path";

    /**
     * 游戏包安装的监听器
     */
    interface PackageInstallListener {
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
         * @param t 异常Throwable
         */
        void onInstallFailure(Throwable t);
    }

    /**
     * 游戏包移除的监听器
     */
    interface PackageRemoveListener {

        /**
         * 移除成功
         */
        void onRemoveSuccess();

        /**
         * 移除失败
         *
         * @param t 异常Throwable
         */
        void onRemoveFailure(Throwable t);

    }

    /**
     * 游戏包的包查询
     */
    interface PackageListListener {
        /**
         * 游戏包查询成功
         *
         * @param packageInfos 已安装的包描述信息列表
         */
        void onListSuccess(Bundle[] packageInfos);

        /**
         * 游戏包查询失败
         *
         * @param t 异常Throwable
         */
        void onListFailure(Throwable t);
    }

    /**
     * 安装游戏包
     *
     * @param packagePath 游戏包路径
     * @param gameId      游戏包标志
     * @param listener    安装过程监听器
     */
    void installPackage(@NonNull String packagePath, @NonNull String gameId, @NonNull PackageInstallListener listener);
    /**
     * 安装游戏包-分包
     *
     * @param gameId      游戏包标志
     * @param packageName 子包名称
     * @param versionDesc 游戏版本标志
     * @param packageRoot 子包根路径
     * @param listener    安装过程监听器
     */
    void installSubPackage(@NonNull String gameId, @NonNull String packageName,@NonNull String versionDesc, @NonNull String packageRoot, @NonNull PackageInstallListener listener);
    /**
     * 移除游戏包
     *
     * @param gameId   游戏唯一标识
     * @param listener 移除监听器
     */
    void removePackage(@NonNull String gameId, @NonNull PackageRemoveListener listener);

    /**
     * 列出已安装的包信息
     *
     * @param listener 包查询监听器
     */
    void listPackage(@NonNull PackageListListener listener);

    /**
     * 取消游戏包的请求
     */
    void cancelPackageRequest();

    /**
     * 获取已安装的游戏包根目录
     *
     * @param gameId 需要查询的游戏包标志
     * @return 查询结果
     */
    String getPackagePath(@NonNull String gameId);

    /**
     * 解析游戏配置信息
     *
     * @param gameId      游戏包标志
     * @param versionDesc 游戏版本
     */
    SUDRTGameConfig getGameConfig(@NonNull String gameId, @NonNull String versionDesc);
}
