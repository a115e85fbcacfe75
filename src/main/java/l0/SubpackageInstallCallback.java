/*
 * Drives one subpackage task: a reported path starts installation through the task's package
 * manager with an InstallListener, errors go to SubpackageTask.tryCallbackFailure, and progress is
 * fanned out to every listener on the task.
 */
package l0;

import global.sud.gi.asr.base.BuilderLog;
import global.sud.logger.LogUtils;

import java.util.ArrayList;

import progress.ProgressCallback;

public final class SubpackageInstallCallback implements ProgressCallback {

  public final SubpackageTask task;

  public SubpackageInstallCallback(SubpackageTask task) {
    this.task = task;
  }

  @Override
  public void onError(int code, String message) {
    BuilderLog.file(new StringBuilder("installSubPackage error gameId:").append(task.gameId)
      .append(" name:").append(task.name).append(" root:").append(task.root).append(" errCode:")
      .append(code).append(" errMsg:"), message, "SUDOPSubpackageMgr");
    SubpackageTask.tryCallbackFailure(task, code, message);
  }

  @Override
  public void onPath(String path) {
    LogUtils.file("SUDOPSubpackageMgr", "installSubPackage gameId:" + task.gameId + " name:" + task.name + " root:" + task.root + " path:" + path);
    // InstallListener keeps this callback and the path so its success or failure reaches the same
    // task.
    task.packageManager.installSubPackage(path, task.gameId, task.name, task.root, new InstallListener(this, path));
  }

  @Override
  public void progress(long current, long total) {
    SubpackageTask progressTask = task;
    // Locks the task, then the shared manager collection, the order
    // InstallListener.onInstallSuccess also uses.
    synchronized (progressTask) {
      synchronized (GameSubpackageManager.listeners) {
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
