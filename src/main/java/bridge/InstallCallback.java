/*
 * Install listener contract: success, a coded failure, and progress reports.
 */
package bridge;

public interface InstallCallback {
  public void onSuccess();

  public void onFailure(int code, String msg);

  public void progress(long percent, long src);
}
