/*
 * Cleans up after a media player is destroyed by removing its id from both the playerHandles and
 * videos maps of the owner's host, so neither map keeps a stale entry.
 */
package bridge;

import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;


public final class PlayerDestroyedListener
        implements SUDRTGameMediaPlayerHandle.MediaPlayerDestroyedListener {
    public final long mediaPlayerId;
    public final MediaPlayerCreatedHandler owner;

    public PlayerDestroyedListener(MediaPlayerCreatedHandler owner, long mediaPlayerId) {
        this.owner = owner;
        this.mediaPlayerId = mediaPlayerId;
    }

    @Override
    public final void onMediaPlayerDestroyed() {
        owner.host.playerHandles.remove(mediaPlayerId);
        owner.host.videos.remove(mediaPlayerId);
    }
}
