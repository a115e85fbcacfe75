/*
 * Install listener that removes its task from the manager's shared listener collection when
 * installation ends either way, and ignores progress.
 */
package l0;

public final class SubpackageProgressListener implements InstallCallback {

  public final SubpackageTask task;

  public SubpackageProgressListener(SubpackageTask task) {
    this.task = task;
  }

  @Override
  public void onSuccess() {
    GameSubpackageManager.listeners.remove(task);
  }

  @Override
  public void onFailure(int code, String msg) {
    GameSubpackageManager.listeners.remove(task);
  }

  @Override
  public void progress(long progress, long max) {

  }
}
