/*
 * Bridges script-side banner-ad calls to a core SUDOPBannerAd. The constructor copies the
 * parameters and builds an anonymous SUDOPBannerAd whose notify methods pass events out to the
 * listener lists held here. Show, hide and destroy go the other way, through whatever
 * OperateListener the core ad currently returns. The three lists are shared between the on/off
 * methods and the notify callbacks, with no synchronization between them.
 */
package global.sud.op.runtime.client.ad;

import global.sud.op.runtime.api.SUDRTJSCallback;
import global.sud.op.runtime.api.SUDRTPromise;
import global.sud.op.runtime.core.ad.SUDOPBannerAd;
import global.sud.op.runtime.core.ad.SUDOPBannerAdStyle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SUDOPBannerAdProxy implements ISUDOPBannerAd {

    public String adUnitId;
    public int adIntervals;
    public SUDOPBannerAdStyle style;
    /**
     * Created once in initAd and exposed through getBannerAd. Show, hide and destroy have no
     * effect while its getOperateListener returns null.
     */
    private SUDOPBannerAd bannerAd;
    /**
     * Each list holds a given callback at most once, because the matching on method checks
     * contains first. Removal relies on the same equals test.
     */
    private List<SUDRTJSCallback> loadCallbackList = new ArrayList<>();
    private List<SUDRTJSCallback> errorCallbackList = new ArrayList<>();
    private List<SUDRTJSCallback> resizeCallbackList = new ArrayList<>();

    public SUDOPBannerAdProxy(SUDOPBannerAdParams params) {
        this.adUnitId = params.adUnitId;
        this.adIntervals = params.adIntervals;
        this.style = params.style;
        // Must come after the three fields are assigned, because initAd copies their current
        // values into the core ad.
        initAd();
    }

    private void initAd() {
        this.bannerAd = new SUDOPBannerAd() {
            @Override
            public void notifyError(int errCode, String errMsg) {
                // The payload is built once, before the loop, so every error listener receives the
                // same object, e.g. {"errCode": 1, "errMsg": "x"}. If a put fails, the exception
                // is only printed and the partly filled object is still delivered.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("errCode", errCode);
                    jsonObject.put("errMsg", errMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (SUDRTJSCallback callback : errorCallbackList) {
                    callback.invoke(jsonObject);
                }
            }

            @Override
            public void notifyDidLoad() {
                for (SUDRTJSCallback callback : loadCallbackList) {
                    // Load listeners are invoked with no arguments, unlike error and resize
                    // listeners, which get a JSON payload.
                    callback.invoke();
                }
            }

            @Override
            public void notifyResize(int width, int height) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("width", width);
                    jsonObject.put("height", height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (SUDRTJSCallback callback : resizeCallbackList) {
                    callback.invoke(jsonObject);
                }
            }
        };
        // These are snapshots: later writes to the proxy's public fields do not reach the core ad.
        bannerAd.adUnitId = this.adUnitId;
        bannerAd.adIntervals = this.adIntervals;
        bannerAd.style = this.style;
    }

    @Override
    public void show(SUDRTPromise<String> promise) {
        // The promise resolves with "ad show" before the listener is consulted. Scripts therefore
        // see success even when no OperateListener is set, or when the ad later reports a failure
        // through notifyError.
        promise.resolve("ad show");
        SUDOPBannerAd.OperateListener operateListener = this.bannerAd
                .getOperateListener();
        if (operateListener != null) {
            operateListener.show();
        }
    }

    @Override
    public void hide() {
        SUDOPBannerAd.OperateListener operateListener = this.bannerAd
                .getOperateListener();
        if (operateListener != null) {
            operateListener.hide();
        }
    }

    @Override
    public void destroy() {
        SUDOPBannerAd.OperateListener operateListener = this.bannerAd
                .getOperateListener();

        if (operateListener != null) {
            operateListener.destroy();
        }
    }

    @Override
    public void onLoad(SUDRTJSCallback callback) {
        // Registering the same callback twice is ignored, so a single load event invokes it only
        // once.
        if (!loadCallbackList.contains(callback)) {
            loadCallbackList.add(callback);
        }
    }

    @Override
    public void onError(SUDRTJSCallback callback) {
        if (!errorCallbackList.contains(callback)) {
            errorCallbackList.add(callback);
        }
    }

    @Override
    public void onResize(SUDRTJSCallback callback) {
        if (!resizeCallbackList.contains(callback)) {
            resizeCallbackList.add(callback);
        }
    }

    @Override
    public void offLoad(SUDRTJSCallback callback) {
        // The callback is released before removal, even if it was never registered. Passing null
        // throws NullPointerException.
        callback.release();
        loadCallbackList.remove(callback);
    }

    @Override
    public void offError(SUDRTJSCallback callback) {
        callback.release();
        errorCallbackList.remove(callback);
    }

    @Override
    public void offResize(SUDRTJSCallback callback) {
        callback.release();
        resizeCallbackList.remove(callback);
    }

    /**
     * Exposes the core ad so code outside the proxy can reach its notify methods and its
     * OperateListener.
     */
    public SUDOPBannerAd getBannerAd() {
        return bannerAd;
    }
}
