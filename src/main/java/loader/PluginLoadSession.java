/*
 * Shared state for one plugin load, which PluginInstallTask reads and writes: the extras Bundle,
 * the plugin path, the plugin manager and the listener list. notifyFailure sends a failure code to
 * every listener in the list.
 */
package loader;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGamePluginManager;

import java.util.ArrayList;

final public class PluginLoadSession {
    public static final String TAG = "SUDGI " + PluginLoadSession.class.getSimpleName();
    public final ArrayList listeners;
    public final String pluginPath;
    /**
     * The constructor does not set pluginManager, so it must be assigned before
     * PluginInstallTask.onPrepared calls installPluginPackage on it.
     */
    public SUDRTGamePluginManager pluginManager;
    public final Bundle extras;

    public PluginLoadSession(Bundle bundle, String str, RuntimeLoadListener sudRuntimeLoadListener) {
        listeners = new ArrayList();
        this.extras = bundle;
        this.pluginPath = str;
        // The list was just created, so this check always passes and the given listener becomes
        // the first and only entry.
        if (!listeners.contains(sudRuntimeLoadListener)) {
            listeners.add(sudRuntimeLoadListener);
        }
    }

    public final void notifyFailure(int i, String str) {
        for (int index = 0, size = listeners.size(); index < size; index++) {
            ((LoadListener) listeners.get(index)).onFailure(i, str);
        }
    }
}
