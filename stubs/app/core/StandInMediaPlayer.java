/*
 * Stand-in for one of the game engine's media players (not part of the SDK). It records the
 * Surface last passed to setMediaSurface (and how often it was set) and keeps the destroyed
 * listener; destroy() plays the game's part and tells that listener.
 */
package app.core;

import android.view.Surface;

import global.sud.runtime.MediaPlayerHandle;

public final class StandInMediaPlayer implements MediaPlayerHandle {
    public final long id;
    public Surface surface;
    public int surfaceSetCount;
    public MediaPlayerDestroyedListener destroyedListener;

    public StandInMediaPlayer(long id) {
        this.id = id;
    }

    @Override
    public long getInstanceID() {
        return id;
    }

    @Override
    public boolean setMediaPlayerDestroyedListener(MediaPlayerDestroyedListener listener) {
        destroyedListener = listener;
        return true;
    }

    @Override
    public boolean setMediaSurface(Surface surface) {
        this.surface = surface;
        surfaceSetCount++;
        return true;
    }

    /** Test hook: the game destroys this player. */
    public void destroy() {
        if (destroyedListener != null) {
            destroyedListener.onMediaPlayerDestroyed();
        }
    }
}
