/*
 * Stand-in for the game engine's plugin manager (not part of the SDK). installPluginPackage puts
 * rt_plugin_package_path (a zip or a directory) into plugin storage/<provider>/<version> and
 * records {provider, version, path} in the store's "plugins" index; getPluginInfo looks a plugin
 * up by the extras' provider and version. Callbacks are posted to the main looper.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.GameConfig;
import global.sud.runtime.PluginManager;

import org.json.JSONObject;

import java.io.File;

public final class StandInPluginManager implements PluginManager {
    public final CoreRuntime runtime;

    public StandInPluginManager(CoreRuntime runtime) {
        this.runtime = runtime;
    }

    private static String key(Bundle extras) {
        return extras.getString(GameConfig.GAME_CONFIG_PLUGIN_PROVIDER, "plugin") + "/"
                + extras.getString(GameConfig.GAME_CONFIG_PLUGIN_VERSION, "0");
    }

    @Override
    public Bundle getPluginInfo(Bundle extras) {
        return StandInStore.toBundle(runtime.store.section("plugins").optJSONObject(key(extras)));
    }

    @Override
    public void uninstallPluginPackage(Bundle extras, PluginUninstallCallback callback) {
        Bundle info = getPluginInfo(extras);
        if (info == null) {
            runtime.post(() -> callback.onUninstallFailure(new IllegalStateException("plugin not installed: " + key(extras))));
            return;
        }
        StandInStore.delete(new File(info.getString(GameConfig.GAME_CONFIG_PLUGIN_PATH)));
        runtime.store.section("plugins").remove(key(extras));
        try {
            runtime.store.save();
            runtime.post(callback::onUninstallSuccess);
        } catch (Exception e) {
            runtime.post(() -> callback.onUninstallFailure(e));
        }
    }

    @Override
    public void cancelPluginRequest() {
    }

    @Override
    public void installPluginPackage(Bundle extras, PluginInstallCallback callback) {
        runtime.post(() -> callback.onInstallStart(extras));
        try {
            File target = new File(runtime.store.pluginDir, key(extras));
            StandInStore.delete(target);
            StandInStore.install(new File(extras.getString(KEY_PLUGIN_PACKAGE_PATH)), target);
            JSONObject record = new JSONObject();
            record.put(GameConfig.GAME_CONFIG_PLUGIN_PROVIDER, extras.getString(GameConfig.GAME_CONFIG_PLUGIN_PROVIDER, "plugin"));
            record.put(GameConfig.GAME_CONFIG_PLUGIN_VERSION, extras.getString(GameConfig.GAME_CONFIG_PLUGIN_VERSION, "0"));
            record.put(GameConfig.GAME_CONFIG_PLUGIN_PATH, target.getAbsolutePath());
            runtime.store.section("plugins").put(key(extras), record);
            runtime.store.save();
            runtime.post(() -> {
                callback.onInstallProgress(extras, 100);
                callback.onInstallSuccess(extras);
            });
        } catch (Exception e) {
            runtime.post(() -> callback.onInstallFailure(extras, e));
        }
    }

    @Override
    public void listPlugin(PluginListCallback callback) {
        Bundle[] list = runtime.store.list("plugins");
        runtime.post(() -> callback.onListSuccess(list));
    }
}
