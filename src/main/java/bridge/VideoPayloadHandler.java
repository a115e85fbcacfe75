/*
 * Handles the "sud-video-create" payload. It reads numbered Bundle keys into a VideoPlayInfo kept per
 * instance id and creates one TextureView per instance. It then asks the host's wrapped client to
 * create the native video with those settings. The constructor registers a
 * MediaPlayerCreatedHandler on the host's inner handle. The playerHandles map, read by
 * VideoSurfaceListener when a surface appears, is keyed by instance id. Only open calls are
 * handled.
 */
package bridge;

import android.os.Bundle;
import android.view.TextureView;

import implementation.ActionCallbackAdapter;

import app.gameinfo.VideoPlayInfo;
import app.listener.GameHandleWrapper;
import callback.PayloadHandler;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.wrapped.SUDOPVideoParams;

import java.util.HashMap;

public final class VideoPayloadHandler implements PayloadHandler {
    /**
     * Log tag that VideoSurfaceListener also uses.
     */
    public static final String LOG_TAG = "SUD " + VideoPayloadHandler.class.getSimpleName();
    public final GameHandleWrapper gameHandle;
    /**
     * Maps instance id to SUDRTGameMediaPlayerHandle; the map is raw, so readers cast the values
     * they get.
     */
    public final HashMap playerHandles = new HashMap<>();
    /**
     * Maps a boxed Long instance id to its VideoPlayInfo, so a repeated create for the same id updates
     * the existing entry and keeps its view.
     */
    public final HashMap videos = new HashMap<>();

    public VideoPayloadHandler(GameHandleWrapper gameHandle) {
        this.gameHandle = gameHandle;
        MediaPlayerCreatedHandler mediaPlayerCreatedListener = new MediaPlayerCreatedHandler(this);
        gameHandle.innerHandle.setMediaPlayerCreatedListener(mediaPlayerCreatedListener);
    }

    @Override // callback.PayloadHandler
    public final boolean handleCommand(String method, ActionCallbackAdapter result, Bundle arguments) {
        // Any other method is declined by returning false, without touching the call.
        if (!"sud-video-create".equals(method)) {
            return false;
        }
        // Keys are numeric strings, and "1" holds the instance id. Bundle supplies defaults for
        // absent keys: 0 for longs, false for booleans and null for strings.
        long instanceId = arguments.getLong("1");
        // The primitive long is autoboxed to Long, which matches the Long keys stored below.
        VideoPlayInfo sudVideo = (VideoPlayInfo) this.videos.get(instanceId);
        if (sudVideo == null) {
            sudVideo = new VideoPlayInfo();
        }
        sudVideo.instanceId = instanceId;
        // Geometry arrives as longs and is narrowed to int, so values outside int range wrap.
        sudVideo.x = (int) arguments.getLong("2");
        sudVideo.y = (int) arguments.getLong("3");
        sudVideo.width = (int) arguments.getLong("4");
        sudVideo.height = (int) arguments.getLong("5");
        // Keys 6, 8-11 and 16-19 are read but not used.
        arguments.getString("6");
        sudVideo.poster = arguments.getString("7");
        arguments.getLong("8");
        arguments.getLong("9");
        arguments.getBoolean("10");
        arguments.getString("11");
        sudVideo.controls = arguments.getBoolean("12");
        sudVideo.showProgress = arguments.getBoolean("13");
        sudVideo.showProgressInControlMode = arguments.getBoolean("14");
        sudVideo.backgroundColor = arguments.getString("15");
        arguments.getBoolean("16");
        arguments.getBoolean("17");
        arguments.getBoolean("18");
        arguments.getBoolean("19");
        sudVideo.enableProgressGesture = arguments.getBoolean("20");
        sudVideo.enablePlayGesture = arguments.getBoolean("21");
        sudVideo.showCenterPlayBtn = arguments.getBoolean("22");
        sudVideo.underGameView = arguments.getBoolean("23");
        sudVideo.autoPauseIfNavigate = arguments.getBoolean("24");
        sudVideo.autoPauseIfOpenNative = arguments.getBoolean("25");
        // The entry is stored before any view is made, so it exists even when no client is
        // registered.
        this.videos.put(instanceId, sudVideo);
        // A repeated create for an id that already has a view only refreshes the stored VideoPlayInfo;
        // no new view is built and createVideo is not called again.
        if (sudVideo.videoView == null) {
            long viewInstanceId = sudVideo.instanceId;
            TextureView videoView = new TextureView(this.gameHandle.context);
            sudVideo.videoView = videoView;
            // The listener receives only the id and looks up the player handle on every surface
            // event.
            videoView.setSurfaceTextureListener(new VideoSurfaceListener(this, viewInstanceId));
            SUDOPWrappedClient client = this.gameHandle.wrappedClient;
            // Without a wrapped client the view is still created and kept, so a later create for
            // the same id skips this whole block because videoView is already set.
            if (client == null) {
                LogUtils.file("SUDOPVideoMgr", "registerExtendedClient is not called");
            } else {
                SUDOPVideoParams params = new SUDOPVideoParams();
                params.instanceId = sudVideo.instanceId;
                params.x = sudVideo.x;
                params.y = sudVideo.y;
                params.width = sudVideo.width;
                params.height = sudVideo.height;
                params.poster = sudVideo.poster;
                params.controls = sudVideo.controls;
                params.showProgress = sudVideo.showProgress;
                params.showProgressInControlMode = sudVideo.showProgressInControlMode;
                params.backgroundColor = sudVideo.backgroundColor;
                params.enableProgressGesture = sudVideo.enableProgressGesture;
                params.enablePlayGesture = sudVideo.enablePlayGesture;
                params.showCenterPlayBtn = sudVideo.showCenterPlayBtn;
                params.underGameView = sudVideo.underGameView;
                params.autoPauseIfNavigate = sudVideo.autoPauseIfNavigate;
                params.autoPauseIfOpenNative = sudVideo.autoPauseIfOpenNative;
                params.videoView = sudVideo.videoView;
                params.videoControl = new VideoControlImpl();
                client.createVideo(params);
            }
        }
        // Success is reported in every case, including when no client was registered.
        result.delegate.success();
        return true;
    }

    @Override // callback.PayloadHandler
    public final boolean handleCommandSync(String method, ActionCallbackAdapter result, Bundle arguments) {
        // Close calls are never handled here.
        return false;
    }
}
