/*
 * Computes the package file's MD5 fid on the thread that runs it, then posts a QueueInstallTask
 * carrying this task and the fid to the UI thread.
 */
package loader;

import global.sud.base.utils.FidUtils;
import global.sud.gi.base.ThreadUtils;
import global.sud.op.runtime.core.model.FIDType;

/**
 * 计算rt包的hash
 */
public final class HashTask implements Runnable {

    public final PackageInstallTask installTask;
    public final String path;

    public HashTask(PackageInstallTask installTask, String file, boolean isAssetsFile) {
        this.installTask = installTask;
        this.path = file;
    }

    @Override
    public final void run() {
        final String fid = FidUtils.getFid(this.path, FIDType.MD5);
        ThreadUtils.postUITask(new QueueInstallTask(this, fid));
    }
}
