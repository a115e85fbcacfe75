/*
 * Relays the plugin manager's install events for one PluginInstallTask: progress to every session
 * listener, success to every listener's onSuccess, failure to the session's notifyFailure (-1).
 */
package loader;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGamePluginManager;

import java.util.ArrayList;

final public class PluginInstallListener implements SUDRTGamePluginManager.PluginInstallListener {
    public final PluginInstallTask task;

    public PluginInstallListener(PluginInstallTask task) {
        this.task = task;
    }

    @Override
    public final void onInstallStart(Bundle pluginInfo) {
    }

    @Override
    public final void onInstallProgress(Bundle pluginInfo, int progress) {
        task.onProgress(progress, 100);
    }

    @Override
    public final void onInstallFailure(Bundle pluginInfo, Throwable t) {
        task.sudLoadSession2.notifyFailure(-1, "installPluginPackage fail:" + t);
    }

    @Override
    public final void onInstallSuccess(Bundle pluginInfo) {
        ArrayList listeners = task.sudLoadSession2.listeners;
        for (int index = 0, size = listeners.size(); index < size; index++) {
            ((LoadListener) listeners.get(index)).onSuccess();
        }
    }
}
