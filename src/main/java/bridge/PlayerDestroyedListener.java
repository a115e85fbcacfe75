/*
 * Cleans up after a media player is destroyed by removing its id from both the players and
 * playerListeners maps of the owner's manager, so neither map keeps a stale entry.
 */
package bridge;

import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;

public final class PlayerDestroyedListener
        implements SUDRTGameMediaPlayerHandle.MediaPlayerDestroyedListener {
    public final long mediaPlayerId;
    public final MediaPlayerHandler owner;

    public PlayerDestroyedListener(MediaPlayerHandler owner, long mediaPlayerId) {
        this.owner = owner;
        this.mediaPlayerId = mediaPlayerId;
    }

    @Override
    public final void onMediaPlayerDestroyed() {
        MediaPlayerHandler mediaPlayer = owner;
        mediaPlayer.manager.players.remove(mediaPlayerId);
        mediaPlayer.manager.playerListeners.remove(mediaPlayerId);
    }
}
