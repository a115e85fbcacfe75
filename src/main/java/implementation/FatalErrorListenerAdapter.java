/*
 * Passes fatal error messages from the running game to the listener unchanged. There is no null
 * check, so a missing listener throws on the first error.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class FatalErrorListenerAdapter implements GameHandle.FatalErrorListener {
  public final SUDRTGameHandle.GameFatalErrorListener listener;
  
  public FatalErrorListenerAdapter(SUDRTGameHandle.GameFatalErrorListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onError(String errMsg) {
    listener.onError(errMsg);
  }
}
