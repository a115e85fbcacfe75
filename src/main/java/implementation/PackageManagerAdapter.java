/*
 * Exposes a GamePackageManager through SUDRTGamePackageManager. For installs, sub-package
 * installs, removals and listing, the caller's listener is wrapped in a new per-call adapter
 * before it is handed to the manager: PackageInstallCallbackAdapter (installs and sub-package
 * installs), PackageRemoveAdapter or PackageListAdapter. Path and config lookups return
 * directly, and configs are wrapped in GameConfigAdapter.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameConfig;
import global.sud.op.runtime.core.SUDRTGamePackageManager;
import global.sud.runtime.GameConfig;
import global.sud.runtime.GamePackageManager;

public final class PackageManagerAdapter implements SUDRTGamePackageManager {
  public final GamePackageManager delegate;

  public PackageManagerAdapter(GamePackageManager delegate) {
    this.delegate = delegate;
  }

  @Override
  public void installSubPackage(
      String gameId,
      String packageVersion,
      String packageId,
      String subPackageId,
      PackageInstallListener packageInstallListener) {
    // A sub-package is named by game id, package version, package id and sub-package id, all
    // passed through unchanged.
    delegate.installSubPackage(
        gameId,
        packageVersion,
        packageId,
        subPackageId,
        new PackageInstallCallbackAdapter(packageInstallListener));
  }

  @Override
  public void installPackage(
      String packageVersion, String packageId, PackageInstallListener installListener) {
    delegate.installPackage(packageVersion, packageId, new PackageInstallCallbackAdapter(installListener));
  }

  @Override
  public void removePackage(String gameId, PackageRemoveListener removeListener) {
    PackageRemoveAdapter removeAdapter = new PackageRemoveAdapter(removeListener);
    delegate.removePackage(gameId, removeAdapter);
  }

  @Override
  public void listPackage(PackageListListener listListener) {
    PackageListAdapter listAdapter = new PackageListAdapter(listListener);
    this.delegate.listPackage(listAdapter);
  }

  @Override
  public void cancelPackageRequest() {
    delegate.cancelPackageRequest();
  }

  @Override
  public String getPackagePath(String packageId) {
    return delegate.getPackagePath(packageId);
  }

  @Override
  public SUDRTGameConfig getGameConfig(String gameId, String packageId) {
    // When the manager returns null, null is returned instead of an adapter, so callers must check
    // for it.
    GameConfig gameConfig = delegate.getGameConfig(gameId, packageId);
    if (gameConfig != null) {
      return new GameConfigAdapter(gameConfig);
    }
    return null;
  }
}
