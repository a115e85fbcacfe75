/*
 * Forwards the success or failure of removing a user's game from the runtime store to the public
 * listener. The throwable is passed unchanged, and there is no null check on the listener.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameUserManager;
import global.sud.runtime.UserGameStore;

public final class UserRemoveGameAdapter implements UserGameStore.GameRemoveCallback {
  public final SUDRTGameUserManager.UserRemoveGameListener listener;
  
  public UserRemoveGameAdapter(SUDRTGameUserManager.UserRemoveGameListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onFailure(Throwable e) {
    listener.onFailure(e);
  }
  
  @Override public final void onSuccess() {
    listener.onSuccess();
  }
}
