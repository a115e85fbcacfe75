/*
 * When the game creates a media player, looks up its handle, records it on the host, ensures a
 * VideoState exists for that id, and registers a destroy listener for it.
 */
package l0;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;

import media.VideoState;

/**
 * MediaPlayer Created 回调。
 */
public final class MediaPlayerCreatedHandler implements SUDRTGameHandle.MediaPlayerCreatedListener {

  public final MediaHost host;

  public MediaPlayerCreatedHandler(MediaHost host) {
    this.host = host;
  }

  @Override
  public void onMediaPlayerCreated(final long handle) {
    SUDRTGameMediaPlayerHandle playerHandle = host.hostContext.playerHandles
      .getMediaPlayerHandle(handle);
    host.playerHandles.put(handle, playerHandle);
    VideoState videoState = (VideoState) host.owner.get(handle);
    // An existing VideoState keeps its old player; only a newly created one gets this handle.
    if (videoState == null) {
      videoState = new VideoState();
      videoState.player = playerHandle;
    }
    host.owner.put(handle, videoState);

    playerHandle.setMediaPlayerDestroyedListener(new MediaPlayerDestroyedHandler(this, handle));
  }
}
