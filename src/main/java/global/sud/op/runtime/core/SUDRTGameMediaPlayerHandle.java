/*
 * Declares a handle to one game media player: attach a drawing Surface, read its instance id, and
 * register a destroy callback, with setters returning boolean results.
 */
package global.sud.op.runtime.core;

import android.view.Surface;

/**
 * 游戏MediaPlayer句柄接口
 */
public interface SUDRTGameMediaPlayerHandle {

    /**
     * Registered through setMediaPlayerDestroyedListener, whose boolean reports registration.
     */
    public interface MediaPlayerDestroyedListener {
        void onMediaPlayerDestroyed();
    }

    /**
     * 设置MediaPlayer的绘图层
     *
     * @param surface 当前MediaPlayer绘图层
     * @return 设置结果
     */
    boolean setMediaSurface(Surface surface);

    /**
     * 获取MediaPlayer的实例Id
     *
     * @return 实例Id
     */
    long getInstanceID();

    /**
     * 设置MediaPlayer销毁回调
     *
     * @param listener 回调监听器
     * @return 监听器注册结果
     */
    boolean setMediaPlayerDestroyedListener(MediaPlayerDestroyedListener listener);
}
