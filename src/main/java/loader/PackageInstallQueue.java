/*
 * Runs package installs one at a time, in arrival order, through the runtime's game package
 * manager. Requests wait in pending, and busy marks an install in flight. The head request stays
 * in the list until onInstallFinished clears busy, removes it and starts the next one. Callers
 * lock the queue around both adding and finishing.
 */
package loader;

import android.os.Bundle;
import android.text.TextUtils;

import app.runtime.RuntimeCreator;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGamePackageManager;

import java.util.ArrayList;

public final class PackageInstallQueue {
    public final ArrayList pending = new ArrayList();
    public boolean busy;

    public PackageInstallQueue() {
    }

    /**
     * Callers hold the queue's monitor; the early return stops a second install from starting
     * while one is in flight.
     */
    public final void installNext() {
        if (this.pending.size() == 0 || this.busy) {
            return;
        }
        this.busy = true;
        // The head is read, not removed, so it stays queued until onInstallFinished removes it.
        InstallRequest task = (InstallRequest) this.pending.get(0);
        LogUtils.file("SudRuntime2PkgInstallMgr", "_installCpk");
        SUDRT runtime = RuntimeCreator.runtime;
        if (runtime == null) {
            LogUtils.file("SudRuntime2PkgInstallMgr", "_installCpk 没有创建runtime");
            task.listener.onInstallFailure(new RuntimeException("Please call createRuntime successfully first"));
            onInstallFinished(this, task);
            return;
        }
        SUDRTGamePackageManager packageManager = (SUDRTGamePackageManager) runtime.getManager("rt_manager_game_package", null);
        Bundle bundle = task.bundle;
        String packagePath = bundle.getString("rt_package_content_path");
        String gameId = bundle.getString("rt_package_game_id");
        // Both bundle values must be non-empty; otherwise the listener gets a failure, the package
        // manager is never called and the next request starts.
        if (TextUtils.isEmpty(packagePath) || TextUtils.isEmpty(gameId)) {
            task.listener.onInstallFailure(new RuntimeException("packagePath And gameId cannot be empty"));
            onInstallFinished(this, task);
        } else {
            packageManager.installPackage(packagePath, gameId, new InstallResultListener(task));
        }
    }

    /**
     * Completion hook that runs under the queue lock: it frees the slot, drops the finished
     * request and starts the next at once. With A and B queued, finishing A starts B.
     */
    public static void onInstallFinished(PackageInstallQueue queue, InstallRequest task) {
        synchronized (queue) {
            queue.busy = false;
            queue.pending.remove(task);
            queue.installNext();
        }
    }
}
