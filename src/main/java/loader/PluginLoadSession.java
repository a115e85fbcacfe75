/*
 * Shared state for one plugin load, which PluginInstallTask reads and writes: the extras Bundle,
 * the plugin path, the plugin manager and the listener list. notifyFailure sends a failure code to
 * every listener in the list. verify marks the package info valid for a non-empty metadata text;
 * startLoading computes the plugin file's fid on the shared executor (FidTask).
 */
package loader;

import android.os.Bundle;
import android.text.TextUtils;

import global.sud.op.runtime.core.SUDRTGamePluginManager;
import global.sud.op.runtime.core.model.SUDOPGameInfo;

import task.TaskExecutor;

import java.io.File;

import java.util.ArrayList;

final public class PluginLoadSession {
    public static final String TAG = "SUDGI " + PluginLoadSession.class.getSimpleName();
    public final ArrayList listeners;
    public String pluginPath;
    public final PluginInfo packageInfo = new PluginInfo();
    public SUDOPGameInfo gameInfo;
    public int state;
    /**
     * The constructor does not set pluginManager, so it must be assigned before
     * PluginInstallTask.onPrepared calls installPluginPackage on it.
     */
    public SUDRTGamePluginManager pluginManager;
    public final Bundle extras;

    public PluginLoadSession(Bundle extras, String pluginPath, LoadListener listener) {
        listeners = new ArrayList();
        this.extras = extras;
        this.pluginPath = pluginPath;
        this.packageInfo.pluginPath = pluginPath;
        // The list was just created, so this check always passes and the given listener becomes
        // the first and only entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static PluginInfo readInfo(PluginLoadSession session) {
        return session.packageInfo;
    }

    public final boolean verify(String json) {
        packageInfo.valid = !TextUtils.isEmpty(json);
        return packageInfo.valid;
    }

    public final void startLoading() {
        TaskExecutor.executor.execute(new FidTask(this, new File(pluginPath)));
    }

    public final void notifyFailure(int code, String msg) {
        for (int index = 0, size = listeners.size(); index < size; index++) {
            ((LoadListener) listeners.get(index)).onFailure(code, msg);
        }
    }
}
