/*
 * When the game creates a media player, looks up its handle, records it on the host, ensures a
 * VideoPlayInfo exists for that id, and registers a destroy listener for it.
 */
package bridge;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;

import app.gameinfo.VideoPlayInfo;


/**
 * MediaPlayer Created 回调。
 */
public final class MediaPlayerCreatedHandler implements SUDRTGameHandle.MediaPlayerCreatedListener {

  public final VideoPayloadHandler host;

  public MediaPlayerCreatedHandler(VideoPayloadHandler host) {
    this.host = host;
  }

  @Override
  public void onMediaPlayerCreated(final long mediaPlayerId) {
    SUDRTGameMediaPlayerHandle playerHandle = host.gameHandle.innerHandle
      .getMediaPlayerHandle(mediaPlayerId);
    host.playerHandles.put(mediaPlayerId, playerHandle);
    VideoPlayInfo videoState = (VideoPlayInfo) host.videos.get(mediaPlayerId);
    // An existing VideoPlayInfo, made by an earlier sud-video-create, gets this player handle too.
    if (videoState == null) {
      videoState = new VideoPlayInfo();
    }
    videoState.player = playerHandle;
    host.videos.put(mediaPlayerId, videoState);

    playerHandle.setMediaPlayerDestroyedListener(new PlayerDestroyedListener(this, mediaPlayerId));
  }
}
