/*
 * Reports the package manager's install of one subpackage file back to the owner's task: start and
 * progress are ignored, success notifies every listener on the task, and failure goes through
 * SubpackageLoadTask.tryCallbackFailure with code -1.
 */
package bridge;


import global.sud.gi.asr.base.LogHelper;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGamePackageManager;

import java.util.ArrayList;

public final class InstallListener implements SUDRTGamePackageManager.PackageInstallListener {

  public final String path;
  public final SubpackageInstallCallback owner;

  public InstallListener(SubpackageInstallCallback owner, String path) {
    this.owner = owner;
    this.path = path;
  }

  @Override
  public void onInstallStart() {
  }

  @Override
  public void onInstallProgress(float progress) {
  }

  @Override
  public void onInstallSuccess() {
    LogHelper.appendAndLog(new StringBuilder("installSubPackage success gameId:").append(owner.task.gameId)
      .append(" name:").append(owner.task.name).append(" root:").append(owner.task.root).append(" path:"),
      path, "SUDOPSubpackageMgr");
    SubpackageLoadTask task = owner.task;
    // Locks the task, then the shared manager listener collection, the same order
    // SubpackageInstallCallback.progress uses.
    synchronized (task) {
      synchronized (SubpackageManager.loadingTasks) {
        ArrayList listeners = task.listeners;
        // The size is read once; SubpackageProgressListener callbacks remove the task from the
        // manager collection, not entries of this list.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
          ((InstallCallback) listeners.get(i)).onSuccess();
        }
      }
    }
  }

  @Override
  public void onInstallFailure(Throwable e) {
    LogUtils.file("SUDOPSubpackageMgr", "installSubPackage error gameId:" + owner.task.gameId + " name:" + owner.task.name + " root:" + owner.task.root + " path:" + path + " error:" + LogUtils.getErrorInfo(e));
    SubpackageLoadTask.tryCallbackFailure(owner.task, -1, "install error:" + e);
  }
}
