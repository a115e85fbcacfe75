/*
 * Plain holder for the unit id, interval and style that a banner-ad proxy copies at construction.
 */
package global.sud.op.runtime.client.ad;

import global.sud.op.runtime.core.ad.SUDOPBannerAdStyle;

public class SUDOPBannerAdParams {
    public String adUnitId;
    public int adIntervals;
    public SUDOPBannerAdStyle style;
}
