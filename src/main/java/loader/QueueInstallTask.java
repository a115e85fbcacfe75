/*
 * Runs on the UI thread after hashing. It stores the computed fid on the install task and packs
 * the package path and game id into a Bundle under the keys PackageInstallQueue reads. It then
 * enqueues an InstallRequest whose TaskInstallListener reports back to that task.
 */
package loader;

import android.os.Bundle;

import global.sud.gi.asr.base.StringLog;

/**
 * 添加rt包到安装列表
 */
public final class QueueInstallTask implements Runnable {

    public final HashTask hashTask;
    public final String fid;

    public QueueInstallTask(HashTask hashTask, String fid) {
        this.hashTask = hashTask;
        this.fid = fid;
    }

    @Override
    public final void run() {
        PackageInstallTask installTask = hashTask.installTask;
        String path = this.hashTask.path;
        StringLog.file("installPackage:", path, "SudRuntime2PkgTask");
        installTask.fid = this.fid;
        Bundle bundle = new Bundle();
        bundle.putString("rt_package_content_path", path);
        bundle.putString("rt_package_game_id", installTask.gameId);
        PackageInstallQueue queue = InstallQueueHolder.queue;
        TaskInstallListener installListener = new TaskInstallListener(installTask);
        // Adding and starting happen under the queue lock, so installNext never sees a
        // half-updated pending list or busy flag.
        synchronized (queue) {
            InstallRequest task = new InstallRequest(queue, bundle, installListener);
            queue.pending.add(task);
            queue.installNext();
        }
    }
}
