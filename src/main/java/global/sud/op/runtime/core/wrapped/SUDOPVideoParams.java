/*
 * Bundles the settings for one video player: the run instance it belongs to, the poster and
 * display flags, gesture and auto-pause behaviour, the rectangle it occupies, and the control
 * handle and TextureView that render it.
 */
package global.sud.op.runtime.core.wrapped;

import android.view.TextureView;

public class SUDOPVideoParams {

    /**
     * 运行实例ID
     */
    public long instanceId;
    /**
     * 默认封面
     */
    public String poster;
    /**
     * 是否显示控制器
     */
    public boolean controls;
    /**
     * 是否显示运动中的进度条
     */
    public boolean showProgress;

    /**
     * 无控制器下是否显示运动中的进度条
     */
    public boolean showProgressInControlMode;

    /**
     * 背景颜色
     */
    public String backgroundColor;
    /**
     * 是否允许通过手势调节进度
     */
    public boolean enableProgressGesture;
    /**
     * 是否允许通过手势播放和暂停视频
     */
    public boolean enablePlayGesture;
    /**
     * 是否显示屏幕中央的播放按钮
     */
    public boolean showCenterPlayBtn;
    /**
     * 指定 video 是否显示在 view 底下
     */
    public boolean underGameView;

    /**
     * 导航时是否停止播放视频
     */
    public boolean autoPauseIfNavigate;

    /**
     * 跳转到系统其他页面时，是否自动暂停本页面的视频
     */
    public boolean autoPauseIfOpenNative;

    /**
     * Origin and size of the video area; this class does not fix their units.
     */
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * Plain references that whoever builds these params sets; nothing here creates them.
     */
    public SUDOPVideoControl videoControl;
    public TextureView videoView;
}
