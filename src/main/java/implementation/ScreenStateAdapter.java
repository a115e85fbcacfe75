/*
 * Passes the runtime's screen-brightness and keep-screen-on requests to the game's listener and
 * returns its boolean answer unchanged. There is no null check, so the listener must be set before
 * the runtime calls in, or the first request throws.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class ScreenStateAdapter implements GameHandle.ScreenStateListener {

  public final SUDRTGameHandle.GameScreenStateChangeListener listener;

  public ScreenStateAdapter(SUDRTGameHandle.GameScreenStateChangeListener listener) {
    this.listener = listener;
  }

  @Override public final boolean queryChangeScreenBrightness(float brightness, Bundle bundle) {
    return listener.queryChangeScreenBrightness(brightness, bundle);
  }

  @Override public final boolean queryChangeScreenKeepOn(boolean keepOn, Bundle bundle) {
    return listener.queryChangeScreenKeepOn(keepOn, bundle);
  }
}
