/*
 * Bridges one TextureView's surface lifecycle to the media player handle of a single video
 * instance. When a surface becomes available or changes size, the SurfaceTexture is wrapped in a
 * new Surface and handed to the player found under instanceId in the manager's playerHandles map.
 * When the surface is destroyed, the player is detached by passing null. The handle is looked up
 * again on every callback rather than cached, so a handle added to the map later is found on the
 * next event. When no handle exists, the new Surface is released and the event logged.
 */
package bridge;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    /**
     * Key into the manager's playerHandles map; VideoPayloadHandler passes the same id it stores
     * the VideoPlayInfo under.
     */
    public final long instanceId;
    public final VideoPayloadHandler manager;

    public VideoSurfaceListener(VideoPayloadHandler videoMgr, long instanceId) {
        this.manager = videoMgr;
        this.instanceId = instanceId;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture sf, int width, int height) {
        SUDRTGameMediaPlayerHandle playerHandle = (SUDRTGameMediaPlayerHandle) this.manager.playerHandles.get(this.instanceId);
        // A fresh Surface is built on each callback, so the player always receives one that wraps
        // the current texture.
        Surface surface = new Surface(sf);
        if (playerHandle != null) {
            playerHandle.setMediaSurface(surface);
        } else {
            surface.release();
            SudLogger.e(VideoPayloadHandler.LOG_TAG, "SUDRTGameMediaPlayerHandle invalid! instanceID " + this.instanceId);
            LogUtils.file("SUDOPVideoMgr", "SUDRTGameMediaPlayerHandle invalid! instanceID " + this.instanceId);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture sf, int width, int height) {
        SUDRTGameMediaPlayerHandle playerHandle = (SUDRTGameMediaPlayerHandle) this.manager.playerHandles.get(this.instanceId);
        // A resize hands the player a new Surface exactly as the first availability does.
        Surface surface = new Surface(sf);
        if (playerHandle != null) {
            playerHandle.setMediaSurface(surface);
        } else {
            surface.release();
            SudLogger.e(VideoPayloadHandler.LOG_TAG, "SUDRTGameMediaPlayerHandle invalid! instanceID " + this.instanceId);
            LogUtils.file("SUDOPVideoMgr", "SUDRTGameMediaPlayerHandle invalid! instanceID " + this.instanceId);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture sf) {
        SUDRTGameMediaPlayerHandle playerHandle = (SUDRTGameMediaPlayerHandle) this.manager.playerHandles.get(this.instanceId);
        if (playerHandle != null) {
            // Output is detached before the texture goes away; returning true tells TextureView to
            // release the SurfaceTexture itself.
            playerHandle.setMediaSurface(null);
            return true;
        }
        SudLogger.e(VideoPayloadHandler.LOG_TAG, "SUDRTGameMediaPlayerHandle invalid! instanceID " + this.instanceId);
        LogUtils.file("SUDOPVideoMgr", "SUDRTGameMediaPlayerHandle invalid! instanceID " + this.instanceId);
        // True is returned even when no handle was found, so the view still releases the texture.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture sf) {
    }
}
