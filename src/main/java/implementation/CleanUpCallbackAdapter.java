/*
 * Forwards clean-up events for expired temporary files from the runtime to an SUDRT listener, one
 * call per event, with the file names and errors passed unchanged. Every method does nothing when
 * the listener is null, so the adapter can be handed to the runtime without one.
 */
package implementation;

import global.sud.op.runtime.core.SUDRT;
import global.sud.runtime.Runtime;

public final class CleanUpCallbackAdapter implements Runtime.CleanUpCallback {
  public final SUDRT.CleanUpExpiredTemporaryFilesListener listener;
  
  public CleanUpCallbackAdapter(SUDRT.CleanUpExpiredTemporaryFilesListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onCleanUpStart() {
    if (listener != null) {
      listener.onCleanUpStart();
    }
  }
  
  @Override public final void onRemove(String fileName, Throwable e) {
    if (listener != null) {
      listener.onRemove(fileName, e);
    }
  }
  
  @Override public final void onSuccess() {
    if (listener != null) {
      listener.onSuccess();
    }
  }
  
  @Override public final void onFailure(Throwable e) {
    if (listener != null) {
      listener.onFailure(e);
    }
  }
}
