/*
 * Runs on the UI thread after an asset copy. A failed copy reports code -1 to the install task. A
 * successful copy records the copied file's path, sets state 3 and starts hashing on the
 * background executor.
 */
package loader;

import java.io.File;

/**
 * Assets目录下pkg拷贝到私有目录后的处理
 */
public final class CopyResultTask implements Runnable {

    public final PackageInstallTask info;
    public final boolean success;
    public final File file;

    public CopyResultTask(PackageInstallTask info, boolean success, File file) {
        this.info = info;
        this.success = success;
        this.file = file;
    }

    @Override
    public final void run() {
        if (!this.success) {
            this.info.onFailure(-1, "copyAssetsFile error");
            return;
        }
        final String path = this.file.getAbsolutePath();
        final PackageInstallTask installTask = this.info;
        installTask.packagePath = path;
        installTask.state = 3;
        task.TaskExecutor.executor.execute(new HashTask(installTask, path, true));
    }
}
