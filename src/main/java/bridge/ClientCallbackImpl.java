/*
 * Implements the client callback the game runtime calls for host services and routes each request
 * to one of two places. Login, user info, image save, choose and preview, and banner display go to
 * the host's wrapped client from the owner's gameHandle. User profile and payment go to
 * ServerApi.instance, keyed by the game's gameId. Every wrapped-client path first checks that a
 * client is registered and otherwise fails with code -1 without calling anything. Results come
 * back through small state-handler objects that adapt the runtime's success or failure to the
 * given callback.
 */
package bridge;


import global.sud.gi.asr.base.LogHelper;
import global.sud.gi.base.ThreadUtils;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.client.ad.ISUDOPBannerAd;
import global.sud.op.runtime.client.ad.SUDOPBannerAdParams;
import global.sud.op.runtime.client.ad.SUDOPBannerAdProxy;
import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.ad.SUDOPBannerAd;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.wrapped.SUDOPChooseImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPPreviewImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageToPhotosAlbumParams;

import api.ServerApi;

public final class ClientCallbackImpl implements SUDClientCallback {
    public final SaveImageHandler owner;

    public ClientCallbackImpl(SaveImageHandler owner) {
        this.owner = owner;
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final void login(SUDClientCallback.LoginCallback callback) {
        LogUtils.file("SUDOPClientManager", "registerExtendedClient callback login");
        // The client is read on every call rather than stored, so a client registered later is
        // used by later calls.
        SUDOPWrappedClient client = this.owner.gameHandle.wrappedClient;
        if (client == null) {
            callback.onFail(-1, "registerExtendedClient is not called");
        } else {
            // Unlike the other handlers, LoginStateHandle also receives this instance.
            client.onGetLegacyUserIdentity(new LoginStateHandle(this, callback));
        }
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final void getUserInfo(SUDClientCallback.UserInfoCallback callback) {
        LogUtils.file("SUDOPClientManager", "registerExtendedClient callback getUserInfo");
        SUDOPWrappedClient client = this.owner.gameHandle.wrappedClient;
        if (client == null) {
            callback.onFail(-1, "registerExtendedClient is not called");
        } else {
            client.onGetUserInfo(new UserInfoStateHandler(callback));
        }
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final void getUserProfile(SUDClientCallback.CommonCallback callback) {
        LogUtils.file("SUDOPClientManager", "registerExtendedClient callback getUserProfile");
        // No client check is made here: the request always goes through ServerApi, and
        // ProfileCallback carries the callback that UserProfileCallbackAdapter later completes.
        ServerApi.instance.getUserProfile(this.owner.gameHandle.gameId, new ProfileCallback(this, callback));
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final void requestMidasPayment(String signData, String paySig, String signature, SUDClientCallback.CommonCallback callback) {
        LogHelper.appendAndLog(new StringBuilder("registerExtendedClient callback requestMidasPayment signData:").append(signData).append(" paySig:").append(paySig).append(" signature:"), signature, "SUDOPClientManager");
        // The game's gameId is passed as the offer id for the payment.
        String offerId = this.owner.gameHandle.gameId;
        ServerApi.instance.requestMidasPayment(offerId, signData, paySig, signature, new PaymentCallback(this, callback));
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final void saveImageToPhotosAlbum(String filePath, SUDClientCallback.CommonCallback callback) {
        SUDOPWrappedClient client = this.owner.gameHandle.wrappedClient;
        if (client == null) {
            callback.onFail(-1, "registerExtendedClient is not called");
            return;
        }
        // The parameters are built only after the client check has passed.
        SUDOPSaveImageToPhotosAlbumParams params = new SUDOPSaveImageToPhotosAlbumParams();
        params.filePath = filePath;
        client.saveImageToPhotosAlbum(new ImageSaveStateHandle(callback), params);
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final void chooseImage(int count, String[] sizeType, String[] sourceType, SUDClientCallback.CommonCallback callback) {
        LogUtils.file("SUDOPClientManager", "chooseImage count:" + count);
        SUDOPWrappedClient client = this.owner.gameHandle.wrappedClient;
        if (client == null) {
            callback.onFail(-1, "registerExtendedClient is not called");
            return;
        }
        SUDOPChooseImageParams params = new SUDOPChooseImageParams();
        params.count = count;
        params.sizeType = sizeType;
        params.sourceType = sourceType;
        client.chooseImage(new ChooseImageStateHandle(callback), params);
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final void previewImage(String current, String[] urls, SUDClientCallback.CommonCallback callback) {
        SUDOPWrappedClient client = this.owner.gameHandle.wrappedClient;
        if (client == null) {
            callback.onFail(-1, "registerExtendedClient is not called");
            return;
        }
        SUDOPPreviewImageParams params = new SUDOPPreviewImageParams();
        params.current = current;
        params.urls = urls;
        // Preview results use CommonStateHandler, so unparseable success data reaches the callback
        // as an empty JSONObject.
        client.previewImage(new CommonStateHandler(callback), params);
    }

    @Override // global.sud.op.runtime.client.callback.SUDClientCallback
    public final ISUDOPBannerAd createBannerAd(final SUDOPBannerAdParams params) {
        // The proxy is returned at once, while the banner it wraps is given to the host only after
        // a 500 ms delay posted to the UI thread.
        SUDOPBannerAdProxy adProxy = new SUDOPBannerAdProxy(params);
        SUDOPBannerAd banner = adProxy.getBannerAd();
        ThreadUtils.postDelayedUITask(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ClientCallbackImpl.this.showBannerAd(banner);
            }
        }, 500L);
        return adProxy;
    }

    /**
     * Runs from the delayed task, so the client is checked 500 ms after the ad was requested; if
     * none is registered by then, the banner is never given to the host, though the proxy was
     * already returned.
     */
    public final void showBannerAd(SUDOPBannerAd banner) {
        SUDOPWrappedClient client = this.owner.gameHandle.wrappedClient;
        if (client != null) {
            client.createBannerAd(banner);
        }
    }
}
