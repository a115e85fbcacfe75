/*
 * Drives one subpackage task: a reported path starts installation through the task's package
 * manager with an InstallListener, errors go to SubpackageLoadTask.tryCallbackFailure, and progress is
 * fanned out to every listener on the task.
 */
package bridge;


import global.sud.gi.asr.base.LogHelper;
import global.sud.logger.LogUtils;

import java.util.ArrayList;

import install.PackageCallback;

public final class SubpackageInstallCallback implements PackageCallback {

  public final SubpackageLoadTask task;

  public SubpackageInstallCallback(SubpackageLoadTask task) {
    this.task = task;
  }

  @Override
  public void onFailure(int code, String message) {
    LogHelper.appendAndLog(new StringBuilder("installSubPackage error gameId:").append(task.gameId)
      .append(" name:").append(task.name).append(" root:").append(task.root).append(" errCode:")
      .append(code).append(" errMsg:"), message, "SUDOPSubpackageMgr");
    SubpackageLoadTask.tryCallbackFailure(task, code, message);
  }

  @Override
  public void onPrepared(String path) {
    LogUtils.file("SUDOPSubpackageMgr", "installSubPackage gameId:" + task.gameId + " name:" + task.name + " root:" + task.root + " path:" + path);
    // InstallListener keeps this callback and the path so its success or failure reaches the same
    // task.
    task.packageManager.installSubPackage(path, task.gameId, task.name, task.root, new InstallListener(this, path));
  }

  @Override
  public void onProgress(long current, long total) {
    SubpackageLoadTask progressTask = task;
    // Locks the task, then the shared manager collection, the order
    // InstallListener.onInstallSuccess also uses.
    synchronized (progressTask) {
      synchronized (SubpackageManager.loadingTasks) {
        ArrayList listeners = progressTask.listeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
          InstallCallback listener = (InstallCallback) listeners.get(i);
          listener.progress(current, total);
        }
      }
    }
  }
}
