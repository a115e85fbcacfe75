/*
 * Reports one package install back to its PackageInstallTask on the main thread: progress, success
 * (the task finishes) or failure (code -1 with the error).
 */
package loader;

import global.sud.gi.base.ThreadUtils;
import global.sud.op.runtime.core.SUDRTGamePackageManager;

public final class TaskInstallListener implements SUDRTGamePackageManager.PackageInstallListener {
    public final PackageInstallTask task;

    public TaskInstallListener(PackageInstallTask task) {
        this.task = task;
    }

    @Override
    public final void onInstallStart() {
    }

    @Override
    public final void onInstallProgress(float progress) {
        ThreadUtils.postUITask(() -> task.onInstallProgress(progress));
    }

    @Override
    public final void onInstallSuccess() {
        ThreadUtils.postUITask(task::onInstalled);
    }

    @Override
    public final void onInstallFailure(Throwable t) {
        ThreadUtils.postUITask(() -> task.onFailure(-1, "installPackage fail:" + t));
    }
}
