/*
 * Holds a banner ad's unit id, refresh interval and on-screen style, and declares abstract notify
 * methods that a subclass implements to report load, resize and errors. A separately set
 * OperateListener receives show, hide and destroy requests.
 */
package global.sud.op.runtime.core.ad;

/**
 * BannerAd
 */
public abstract class SUDOPBannerAd {

    /**
     * Has no initializer, so it stays null until setOperateListener is called; the getter returns
     * it as is.
     */
    private OperateListener operateListener;

    public abstract void notifyDidLoad();

    public abstract void notifyResize(int width, int height);

    public abstract void notifyError(int code, String msg);

    /**
     * adUnitId
     */
    public String adUnitId;

    /**
     * 广告刷新间隔
     */
    public int adIntervals;

    /**
     * 广告的样式，包括 width、height、left、top
     */
    public SUDOPBannerAdStyle style;

    public interface OperateListener {

        void show();

        void hide();

        void destroy();

    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }
}
