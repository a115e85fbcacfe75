/*
 * Relays each stage of a game package install, namely start, progress, success and failure, from
 * the runtime to the public listener in the order the runtime reports them. The progress float is
 * passed unscaled, so its range is whatever the runtime sends.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGamePackageManager;
import global.sud.runtime.GamePackageManager;

public final class PackageInstallCallbackAdapter implements GamePackageManager.PackageInstallCallback {
  public final SUDRTGamePackageManager.PackageInstallListener listener;
  
  public PackageInstallCallbackAdapter(SUDRTGamePackageManager.PackageInstallListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onInstallStart() {
    listener.onInstallStart();
  }
  
  @Override public final void onInstallProgress(float progress) {
    listener.onInstallProgress(progress);
  }
  
  @Override public final void onInstallSuccess() {
    listener.onInstallSuccess();
  }
  
  @Override public final void onInstallFailure(Throwable e) {
    listener.onInstallFailure(e);
  }
}
