/*
 * Relays the outcome of a core removal from the runtime callback to the public listener.
 * CoreManagerAdapter.removeCore creates one per call, and a null listener fails on the first
 * callback.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameCoreManager;
import global.sud.runtime.CoreManager;

public final class CoreRemoveAdapter implements CoreManager.CoreRemoveCallback {
  public final SUDRTGameCoreManager.CoreRemoveListener listener;
  
  public CoreRemoveAdapter(SUDRTGameCoreManager.CoreRemoveListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onRemoveSuccess() {
    listener.onRemoveSuccess();
  }
  
  @Override public final void onRemoveFailure(Throwable e) {
    listener.onRemoveFailure(e);
  }
}
