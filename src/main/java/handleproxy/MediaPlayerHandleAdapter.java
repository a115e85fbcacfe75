/*
 * Exposes an engine MediaPlayerHandle as an SUDRTGameMediaPlayerHandle. Every call goes straight
 * to the engine handle; a destroyed listener is handed on as a method reference, and null clears it.
 */
package handleproxy;

import android.view.Surface;

import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;
import global.sud.runtime.MediaPlayerHandle;

public final class MediaPlayerHandleAdapter implements SUDRTGameMediaPlayerHandle {
    public final MediaPlayerHandle delegate;

    public MediaPlayerHandleAdapter(MediaPlayerHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean setMediaSurface(Surface surface) {
        return delegate.setMediaSurface(surface);
    }

    @Override
    public long getInstanceID() {
        return delegate.getInstanceID();
    }

    @Override
    public boolean setMediaPlayerDestroyedListener(MediaPlayerDestroyedListener listener) {
        if (listener == null) {
            return delegate.setMediaPlayerDestroyedListener(null);
        }
        return delegate.setMediaPlayerDestroyedListener(listener::onMediaPlayerDestroyed);
    }
}
