/*
 * Forwards the runtime's clipboard set and get requests to the game listener. Each request wraps
 * the runtime's result callback in a new ClipboardResultAdapter, so the listener replies through
 * its own callback type. There is no null check, so the listener must be supplied.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;
import clipboard.ClipboardResultAdapter;

public final class ClipboardListenerAdapter implements GameHandle.ClipboardListener {

  public final SUDRTGameHandle.GameQueryClipboardListener listener;

  public ClipboardListenerAdapter(SUDRTGameHandle.GameQueryClipboardListener listener) {
    this.listener = listener;
  }

  @Override public final void onSetClipboardData(GameHandle.ClipboardResultCallback callback, String content) {
    listener.onSetClipboardData(new ClipboardResultAdapter(callback), content);
  }

  @Override public final void onGetClipboardData(GameHandle.ClipboardResultCallback callback, String content) {
    listener.onGetClipboardData(new ClipboardResultAdapter(callback), content);
  }
}
