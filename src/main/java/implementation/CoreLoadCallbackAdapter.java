/*
 * Reports the result of loading a runtime core. On success the CoreInfo is wrapped in a new
 * CoreHandleAdapter for the public listener. On failure the throwable goes through unchanged.
 */
package implementation;

import global.sud.op.runtime.core.SUDRT;
import global.sud.runtime.CoreInfo;
import global.sud.runtime.Runtime;

public final class CoreLoadCallbackAdapter implements Runtime.CoreLoadCallback {
  public final SUDRT.CoreLoadListener listener;
  
  public CoreLoadCallbackAdapter(SUDRT.CoreLoadListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onSuccess(CoreInfo coreInfo) {
    listener.onSuccess(new CoreHandleAdapter(coreInfo));
  }
  
  @Override public final void onFailure(Throwable e) {
    listener.onFailure(e);
  }
}
