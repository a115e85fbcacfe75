/*
 * Passes the id of each media player the game creates on to the public listener. The long id is
 * forwarded as is, and the listener must be non-null.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class MediaPlayerCreatedAdapter implements GameHandle.MediaPlayerCreatedListener {
  
  public final SUDRTGameHandle.MediaPlayerCreatedListener listener;
  
  public MediaPlayerCreatedAdapter(SUDRTGameHandle.MediaPlayerCreatedListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onMediaPlayerCreated(long mediaPlayerId) {
    this.listener.onMediaPlayerCreated(mediaPlayerId);
  }
}
