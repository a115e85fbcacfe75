/*
 * Reads the session's plugin info and computes a fid of type MD5 for the file at its absolute
 * path. It then posts both to the UI thread through FidCallbackTask, where the result is handled.
 */
package loader;

import global.sud.base.utils.FidUtils;
import global.sud.gi.base.ThreadUtils;
import global.sud.op.runtime.core.model.FIDType;

import java.io.File;

final public class FidTask implements Runnable {
    public final PluginLoadSession sudLoadSession;
    public final File child;

    public FidTask(PluginLoadSession sudLoadSession, File file) {
        this.sudLoadSession = sudLoadSession;
        this.child = file;
    }

    @Override
    public final void run() {
        PluginInfo pluginInfo = PluginLoadSession.readInfo(sudLoadSession);
        String fid = FidUtils.getFid(this.child.getAbsolutePath(), FIDType.MD5);
        ThreadUtils.postUITask(new FidCallbackTask(this, fid, pluginInfo));
    }
}
