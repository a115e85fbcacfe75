/*
 * Runs on the UI thread after FidTask. A valid plugin whose fid matches the recorded version is
 * ready: every session listener gets onSuccess. Otherwise the plugin file is handed to
 * PluginInstallTask, which installs it through the plugin manager.
 */
package loader;

import java.util.ArrayList;

final public class FidCallbackTask implements Runnable {
    public final FidTask fidTask;
    public final String fid;
    public final PluginInfo pluginInfo;

    public FidCallbackTask(FidTask fidTask, String fid, PluginInfo pluginInfo) {
        this.fidTask = fidTask;
        this.fid = fid;
        this.pluginInfo = pluginInfo;
    }

    @Override
    public final void run() {
        PluginLoadSession session = fidTask.sudLoadSession;
        if (pluginInfo.valid && fid != null && fid.equals(pluginInfo.version)) {
            ArrayList listeners = session.listeners;
            for (int index = 0, size = listeners.size(); index < size; index++) {
                ((LoadListener) listeners.get(index)).onSuccess();
            }
            return;
        }
        String path = fidTask.child.getAbsolutePath();
        new PluginInstallTask(session, path).onPrepared(path);
    }
}
