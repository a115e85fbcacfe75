/*
 * Plain pixel geometry of a banner ad, given as size plus upper-left corner position, all zero by
 * default.
 */
package global.sud.op.runtime.core.ad;

public class SUDOPBannerAdStyle {

    /**
     * 广告的宽度，单位px。
     */
    public int width;

    /**
     * 广告的高度，单位px。
     */
    public int height;

    /**
     * 广告左上角的横坐标，单位px。
     */
    public int left;

    /**
     * 广告左上角的纵坐标，单位px。
     */
    public int top;
}
