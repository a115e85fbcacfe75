/*
 * Connects package preparation to plugin installation for one PluginLoadSession. Progress goes to
 * every session listener. Once the package is prepared, its path is recorded in the session extras
 * with extract mode off, and those extras are passed to the plugin manager's installPluginPackage.
 * Failures go to the session's notifyFailure. The path stored is the one given at construction,
 * not the string passed to onPrepared.
 */
package loader;

import global.sud.gi.asr.base.LogHelper;
import install.PackageCallback;

import java.util.ArrayList;

final public class PluginInstallTask implements PackageCallback {
    public final PluginLoadSession sudLoadSession2;
    public final String packagePath;

    public PluginInstallTask(PluginLoadSession sudLoadSession2, String packagePath) {
        this.sudLoadSession2 = sudLoadSession2;
        this.packagePath = packagePath;
    }

    @Override
    public final void onProgress(long current, long total) {
        ArrayList listeners = this.sudLoadSession2.listeners;
        for (int index = 0, size = listeners.size(); index < size; index++) {
            ((LoadListener) listeners.get(index)).onProgress(current, total);
        }
    }

    @Override
    public final void onPrepared(String path) {
        // Both extras entries must be written before installPluginPackage runs, because that call
        // receives this same Bundle.
        this.sudLoadSession2.extras.putString("rt_plugin_package_path", this.packagePath);
        this.sudLoadSession2.extras.putBoolean("rt_plugin_package_is_extract_mode", false);
        LogHelper.appendAndLog(new StringBuilder("installPluginPackage:"), this.packagePath, "SudRuntime2PluginTask");
        PluginLoadSession pluginLoadSession = this.sudLoadSession2;
        pluginLoadSession.pluginManager.installPluginPackage(pluginLoadSession.extras, new PluginInstallListener(this));
    }

    @Override
    public final void onFailure(int code, String msg) {
        this.sudLoadSession2.notifyFailure(code, msg);
    }
}
