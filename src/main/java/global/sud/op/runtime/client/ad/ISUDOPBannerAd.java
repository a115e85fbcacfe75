/*
 * Declares the banner-ad operations exposed to scripts: show reports back through a promise, hide
 * and destroy act on the ad, and load, error and resize listeners are added and removed in
 * matching on/off pairs.
 */
package global.sud.op.runtime.client.ad;

import global.sud.op.runtime.api.SUDRTJSCallback;
import global.sud.op.runtime.api.SUDRTPromise;

public interface ISUDOPBannerAd {

    // 申请展示广告
    void show(SUDRTPromise<String> promise);

    // 隐藏广告组件
    void hide();

    // 销毁广告组件
    void destroy();

    // 监听广告加载事件
    void onLoad(SUDRTJSCallback callback);

    // 取消监听广告加载事件
    void offLoad(SUDRTJSCallback callback);

    // 监听广告错误事件
    void onError(SUDRTJSCallback callback);

    // 取消监听广告错误事件
    void offError(SUDRTJSCallback callback);

    // 监听广告尺寸变化事件
    void onResize(SUDRTJSCallback callback);

    // 取消监听尺寸变化事件
    void offResize(SUDRTJSCallback callback);
}
