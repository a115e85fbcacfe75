/*
 * Attaches a Surface to one media player instance, exposes its long instance id and reports when
 * it is destroyed.
 */
package global.sud.runtime;

import android.view.Surface;

public interface MediaPlayerHandle {
    long getInstanceID();

    boolean setMediaPlayerDestroyedListener(MediaPlayerDestroyedListener listener);

    interface MediaPlayerDestroyedListener{
        void onMediaPlayerDestroyed();
    }

    boolean setMediaSurface(Surface surface);
}
