/*
 * Mutable record that keeps one video's metadata next to its runtime media player handle, its
 * TextureView and its playback flags. It has no logic, so whoever drives the player must keep
 * these flags in step with it.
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
    public String title;

    public String mediaUrl;

    public int width;

    public int bitrate;

    public int quality;

    public boolean hasAudio;

    public SUDRTGameMediaPlayerHandle playerHandle;

    public TextureView textureView;

    public boolean started;

    public boolean fullscreen;
    public int videoHeight; //视频高
    public long position; //播放位置
    public boolean muted;

    public boolean hasSubtitle;

    public boolean autoPlay;
    public boolean paused;
    public boolean completed;
    public boolean looping;
}
