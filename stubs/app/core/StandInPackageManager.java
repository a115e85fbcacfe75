/*
 * Stand-in for the game engine's game-package manager (not part of the SDK). installPackage puts
 * the package (a zip or a directory) into app storage/game/<gameId> and records it in the store's
 * "packages" index; installSubPackage puts a sub-package into <package dir>/<root>. The SDK passes
 * (contentPath, gameId) where the interface names (sudId, value). getGameConfig reads the
 * installed package's game.json.
 * Work runs on the caller's thread; callbacks are posted to the main looper.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.GameConfig;
import global.sud.runtime.GamePackageManager;

import org.json.JSONObject;

import java.io.File;

public final class StandInPackageManager implements GamePackageManager {
    public final CoreRuntime runtime;

    public StandInPackageManager(CoreRuntime runtime) {
        this.runtime = runtime;
    }

    @Override
    public void installPackage(String path, String gameId, PackageInstallCallback callback) {
        runtime.post(callback::onInstallStart);
        try {
            File target = new File(runtime.store.appDir, "game/" + gameId);
            StandInStore.delete(target);
            StandInStore.install(new File(path), target);
            JSONObject record = new JSONObject();
            record.put(KEY_PACKAGE_GAME_ID, gameId);
            record.put(KEY_PACKAGE_CONTENT_PATH, target.getAbsolutePath());
            runtime.store.section("packages").put(gameId, record);
            runtime.store.save();
            runtime.log("installPackage " + gameId + " -> " + target);
            runtime.post(() -> {
                callback.onInstallProgress(100f);
                callback.onInstallSuccess();
            });
        } catch (Exception e) {
            runtime.post(() -> callback.onInstallFailure(e));
        }
    }

    @Override
    public void installSubPackage(String path, String gameId, String packageName, String packagePath,
                                  PackageInstallCallback callback) {
        runtime.post(callback::onInstallStart);
        try {
            String packageDir = getPackagePath(gameId);
            if (packageDir == null) {
                throw new IllegalStateException("game package not installed: " + gameId);
            }
            String root = packagePath == null || packagePath.isEmpty() ? packageName : packagePath;
            StandInStore.install(new File(path), new File(packageDir, root));
            runtime.log("installSubPackage " + gameId + " " + packageName + " -> " + root);
            runtime.post(() -> {
                callback.onInstallProgress(100f);
                callback.onInstallSuccess();
            });
        } catch (Exception e) {
            runtime.post(() -> callback.onInstallFailure(e));
        }
    }

    @Override
    public void removePackage(String sudId, PackageRemoveCallback callback) {
        String path = getPackagePath(sudId);
        if (path == null) {
            runtime.post(() -> callback.onRemoveFailure(new IllegalStateException("game package not installed: " + sudId)));
            return;
        }
        StandInStore.delete(new File(path));
        runtime.store.section("packages").remove(sudId);
        try {
            runtime.store.save();
            runtime.post(callback::onRemoveSuccess);
        } catch (Exception e) {
            runtime.post(() -> callback.onRemoveFailure(e));
        }
    }

    @Override
    public void listPackage(PackageListCallback callback) {
        Bundle[] list = runtime.store.list("packages");
        runtime.post(() -> callback.onListSuccess(list));
    }

    @Override
    public void cancelPackageRequest() {
    }

    @Override
    public String getPackagePath(String sudId) {
        JSONObject record = runtime.store.section("packages").optJSONObject(String.valueOf(sudId));
        return record == null ? null : record.optString(KEY_PACKAGE_CONTENT_PATH);
    }

    /** The config of the installed package of game sudId, or null. */
    @Override
    public GameConfig getGameConfig(String sudId, String value) {
        String path = getPackagePath(sudId);
        return path == null ? null : new StandInGameConfig(sudId, StandInStore.readJson(new File(path), "game.json"));
    }
}
