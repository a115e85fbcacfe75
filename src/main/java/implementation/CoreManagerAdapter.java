/*
 * Exposes a runtime CoreManager through the SUDRTGameCoreManager interface. Calls without a
 * listener go straight through. Each call that takes a listener first wraps it in a new adapter,
 * so runtime callbacks come back to the caller in the public listener type.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGameCoreManager;
import global.sud.runtime.CoreManager;

public final class CoreManagerAdapter implements SUDRTGameCoreManager {
  public final CoreManager core;
  
  public CoreManagerAdapter(CoreManager core) {
    this.core = core;
  }
  

  @Override public final void cancelCoreRequest() {
    core.cancelCoreRequest();
  }
  

  @Override public final Bundle getCoreInfo(String coreType) {
    return core.getCoreInfo(coreType);
  }
  

  /**
   * A fresh wrapper is built per request, so overlapping install, list or remove calls each keep
   * their own listener.
   */
  @Override public final void installCore(Bundle options, SUDRTGameCoreManager.CoreInstallListener listener) {
    core.installCore(options, new CoreInstallAdapter(listener));
  }
  

  @Override public final void listCore(SUDRTGameCoreManager.CoreListListener listener) {
    core.listCore(new CoreListAdapter(listener));
  }
  

  @Override public final void removeCore(String coreType, SUDRTGameCoreManager.CoreRemoveListener listener) {
    core.removeCore(coreType, new CoreRemoveAdapter(listener));
  }
}
