/*
 * Install listener that removes its task from the manager's shared loadingTasks list when
 * installation ends either way, and ignores progress.
 */
package bridge;


public final class SubpackageProgressListener implements InstallCallback {

  public final SubpackageLoadTask task;

  public SubpackageProgressListener(SubpackageLoadTask task) {
    this.task = task;
  }

  @Override
  public void onSuccess() {
    SubpackageManager.loadingTasks.remove(task);
  }

  @Override
  public void onFailure(int code, String msg) {
    SubpackageManager.loadingTasks.remove(task);
  }

  @Override
  public void progress(long progress, long max) {

  }
}
