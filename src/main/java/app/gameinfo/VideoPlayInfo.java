/*
 * Mutable record that keeps one video's metadata next to its runtime media player handle, its
 * TextureView and its playback flags. VideoPayloadHandler fills the placement and display fields
 * from a sud-video-create command; MediaPlayerCreatedHandler sets the player. It has no logic, so
 * whoever drives the player must keep these flags in step with it.
 */
package app.gameinfo;

import android.view.TextureView;

import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;

/**
 * 视频播放信息类（VideoPlayInfo）
 * <p>
 * 持有播放器句柄、显示视图以及视频的播放状态字段。
 */
public final class VideoPlayInfo {
    public long instanceId;
    public int x;
    public int y;
    public String poster;
    public boolean controls;
    public boolean showProgress;
    public boolean showProgressInControlMode;
    public String backgroundColor;
    public boolean enableProgressGesture;
    public boolean enablePlayGesture;
    public boolean showCenterPlayBtn;
    public boolean underGameView;
    public boolean autoPauseIfNavigate;
    public boolean autoPauseIfOpenNative;

    public String title;

    public String mediaUrl;

    public int width;

    public int bitrate;

    public int quality;

    public boolean hasAudio;

    public SUDRTGameMediaPlayerHandle player;

    public TextureView videoView;

    public boolean started;

    public boolean fullscreen;
    public int height; //视频高
    public long position; //播放位置
    public boolean muted;

    public boolean hasSubtitle;

    public boolean autoPlay;
    public boolean paused;
    public boolean completed;
    public boolean looping;
}
