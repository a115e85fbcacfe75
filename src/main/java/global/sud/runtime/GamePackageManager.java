/*
 * Installs, lists, removes and reads game packages keyed by sudId. Package and sub-package
 * installs report start, progress and an outcome through PackageInstallCallback. Listing and
 * removal answer through their own callbacks, and cancelPackageRequest takes none. getPackagePath
 * and getGameConfig are synchronous lookups; the second returns a GameConfig for the package.
 */
package global.sud.runtime;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface GamePackageManager {

    interface PackageInstallCallback {
        /**
         * 下载安装更新的游戏包开始
         */
        void onInstallStart();

        /**
         * 下载安装更新的游戏包进度
         *
         * @param progress  游戏包下载进度
         */
        void onInstallProgress(float progress);

        /**
         * 下载安装更新的游戏包成功
         */
        void onInstallSuccess();

        /**
         * 下载安装更新的游戏包失败
         *
         * @param error 下载安装更新的游戏包失败错误信息
         */
        void onInstallFailure(Throwable error);
    }

    interface PackageRemoveCallback {
        /**
         * 移除游戏包成功
         */
        void onRemoveSuccess();

        /**
         * 移除游戏包失败
         *
         * @param error 移除游戏包失败错误信息
         */
        void onRemoveFailure(Throwable error);
    }

    interface PackageListCallback {
        /**
         * 列出所有游戏包成功
         */
        void onListSuccess(Bundle[] infoList);

        /**
         * 列出所有游戏包失败
         *
         * @param error 列出所有游戏包失败错误信息
         */
        void onListFailure(Throwable error);
    }

    void installPackage(@NonNull String sudId, @NonNull String value, @NonNull PackageInstallCallback packageInstallCallback);

    /**
     * Takes the same sudId and value as installPackage, plus the sub-package name and path, and
     * reports through the same PackageInstallCallback type.
     */
    void installSubPackage(@NonNull String sudId, @NonNull String value, @NonNull String packageName,
                           @NonNull String packagePath, @NonNull PackageInstallCallback packageInstallCallback);

    void removePackage(@NonNull String sudId, @NonNull PackageRemoveCallback packageRemoveCallback);

    void listPackage(@NonNull PackageListCallback packageListCallback);

    void cancelPackageRequest();

    String getPackagePath(@NonNull String sudId);

    /**
     * Returns a GameConfig directly, with no callback, from the same sudId and value pair that
     * installPackage receives.
     */
    GameConfig getGameConfig(@NonNull String sudId, @NonNull String value);

    String KEY_PACKAGE_GAME_ID = "rt_package_game_id";

    String KEY_PACKAGE_CONTENT_PATH = "rt_package_content_path";
}
