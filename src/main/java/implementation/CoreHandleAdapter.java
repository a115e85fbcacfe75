/*
 * Presents a CoreInfo as an SUDRTGameCoreHandle, returning its paths, version, description and
 * features unchanged. RuntimeAdapter.createGameHandle casts handles back to this class to recover
 * the CoreInfo, so only instances of it are accepted there.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameCoreHandle;
import global.sud.runtime.CoreInfo;

public final class CoreHandleAdapter implements SUDRTGameCoreHandle {
  /**
   * Public so RuntimeAdapter can read the CoreInfo after the cast.
   */
  public final CoreInfo delegate;

  public CoreHandleAdapter(CoreInfo delegate) {
    this.delegate = delegate;
  }

  @Override
  public String getCoreRootPath() {
    return delegate.getCoreRootPath();
  }

  @Override
  public String getCoreAssetsPath() {
    return delegate.getCoreAssetsPath();
  }

  @Override
  public String getCoreVersion() {
    return delegate.getCoreVersion();
  }

  @Override
  public String getCoreDesc() {
    return delegate.getCoreDesc();
  }

  @Override
  public String[] getCoreFeatures() {
    return delegate.getCoreFeatures();
  }
}
