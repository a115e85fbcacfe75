/*
 * Delivers the result of creating a game handle. On success the runtime GameHandle is wrapped in a
 * new GameHandleAdapter before it is passed on. On failure the error is forwarded unchanged.
 */
package implementation;

import global.sud.op.runtime.core.SUDRT;
import global.sud.runtime.GameHandle;
import global.sud.runtime.Runtime;

public final class GameHandleCallbackAdapter implements Runtime.GameHandleCallback {

  public final SUDRT.GameHandleCreateListener listener;

  public GameHandleCallbackAdapter(SUDRT.GameHandleCreateListener listener) {
    this.listener = listener;
  }

  @Override public final void onSuccess(GameHandle game) {
    listener.onSuccess(new GameHandleAdapter(game));
  }

  @Override public final void onFailure(Throwable error) {
    listener.onFailure(error);
  }
}
