/*
 * Wraps another ISUDOPBannerAd and forwards every call to it unchanged. The only addition is the
 * SUDASync annotation on each method. The delegate is fixed at construction, so listener storage
 * and promise handling belong to the delegate, for example a SUDOPBannerAdProxy, and not to this
 * class.
 */
package global.sud.op.runtime.client.ad;

import global.sud.op.runtime.api.SUDRTJSCallback;
import global.sud.op.runtime.api.SUDRTPromise;
import global.sud.runtime.annotation.SUDASync;

public class SUDOPBannerAdClient implements ISUDOPBannerAd {

    /**
     * Set once in the constructor and never checked for null, so a null delegate makes every
     * forwarded call throw NullPointerException.
     */
    private ISUDOPBannerAd bannerAd;

    public SUDOPBannerAdClient(ISUDOPBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @SUDASync
    @Override
    public void show(SUDRTPromise<String> promise) {
        this.bannerAd.show(promise);
    }

    @SUDASync
    @Override
    public void hide() {
        this.bannerAd.hide();
    }

    @SUDASync
    @Override
    public void destroy() {
        this.bannerAd.destroy();
    }

    @SUDASync
    @Override
    public void onLoad(SUDRTJSCallback callback) {
        this.bannerAd.onLoad(callback);
    }

    @SUDASync
    @Override
    public void onError(SUDRTJSCallback callback) {
        this.bannerAd.onError(callback);
    }

    @SUDASync
    @Override
    public void onResize(SUDRTJSCallback callback) {
        this.bannerAd.onResize(callback);
    }

    @SUDASync
    @Override
    public void offLoad(SUDRTJSCallback callback) {
        this.bannerAd.offLoad(callback);
    }

    @SUDASync
    @Override
    public void offError(SUDRTJSCallback callback) {
        this.bannerAd.offError(callback);
    }

    @SUDASync
    @Override
    public void offResize(SUDRTJSCallback callback) {
        this.bannerAd.offResize(callback);
    }
}
