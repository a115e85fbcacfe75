/*
 * Reports the result of a script command to the state-change listener held in a StateChangeHolder.
 * The holder's listener is read when the callback fires, not when the adapter is built, and a null
 * holder or listener drops the event silently.
 */
package implementation;

import android.os.Bundle;

import global.sud.gi.core.ISUDListenerNotifyStateChange;
import global.sud.runtime.GameHandle;
import runtimemgr.StateChangeHolder;

public final class ScriptCallbackAdapter implements GameHandle.ScriptCallback {

  public final StateChangeHolder holder;

  public ScriptCallbackAdapter(StateChangeHolder holder) {
    this.holder = holder;
  }

  @Override public final void onSuccess(String cmd, Bundle result) {
    StateChangeHolder holder;
    if ((holder = this.holder) != null) {
      ISUDListenerNotifyStateChange listener;
      if ((listener = holder.listener) != null) {
        // A null result bundle is reported as "{}". Otherwise the string under key "0" is passed
        // as is, which is null when that key is absent.
        listener.onSuccess(result == null ? "{}" : result.getString("0"));
      }
    }
  }

  @Override public final void onFailure(Throwable e) {
    StateChangeHolder holder;
    if ((holder = this.holder) != null) {
      ISUDListenerNotifyStateChange listener;
      if ((listener = holder.listener) != null) {
        // Failures always report code -1 and a message made of "fail:" followed by the throwable's
        // toString.
        listener.onFailure(-1, "fail:" + e);
      }
    }
  }
}
