/*
 * Bridges script-facing asynchronous calls (login, user info and profile, payment, image save,
 * pick and preview) to a host-supplied SUDClientCallback, and routes the host's answer back to the
 * script callbacks carried in each options object. Each public method hands fields of its options
 * to the host along with an anonymous callback. The host's onSuccess or onFail then goes through
 * postToJs onto the main looper, where the success or fail callback gets a JSONObject and the
 * complete callback runs with no arguments. Every answer then releases all three callbacks, so the
 * options object must stay reachable until the host answers. createBannerAd is the only
 * synchronous call.
 */
package global.sud.op.runtime.client;

import android.os.Handler;
import android.os.Looper;

import global.sud.op.runtime.api.SUDRTJSCallback;
import global.sud.op.runtime.client.ad.ISUDOPBannerAd;
import global.sud.op.runtime.client.ad.SUDOPBannerAdClient;
import global.sud.op.runtime.client.ad.SUDOPBannerAdParams;
import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.client.options.ChooseImageOptions;
import global.sud.op.runtime.client.options.CommonOptions;
import global.sud.op.runtime.client.options.PreviewImageOptions;
import global.sud.op.runtime.client.options.RequestMidasPaymentOptions;
import global.sud.op.runtime.client.options.SaveImageToPhotosAlbumOptions;
import global.sud.runtime.annotation.SUDASync;
import global.sud.runtime.annotation.SUDSync;

import org.json.JSONObject;

public class SUDOPSUDClient {
    private static final String _TAG = "SUDGI SUDOPSUDClient";
    private static final String FILE_TAG = "SUDOPSUDClient";

    /**
     * Bound to the main looper when the client is built, so results can be posted there from any
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SUDClientCallback mSUDClientCallback;
    /**
     * Runs the task at once when already on the main thread. A host that answers on the main
     * thread therefore sees the script callbacks fire before its onSuccess or onFail returns. From
     * any other thread the task is queued and runs later.
     */
    private void postToJs(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    // Invokes the complete callback and hands it back so it can be released.
    private SUDRTJSCallback completeInvokeOnly(SUDRTJSCallback c) {
        if (c != null) {
            c.invoke();
        }
        return c;
    }

    /**
     * Release errors are swallowed so one failing handle cannot stop the remaining callbacks from
     * being released in the finally blocks below.
     */
    private void releaseCallback(SUDRTJSCallback c) {
        if (c != null) {
            try {
                c.release();
            } catch (Throwable ignore) {
            }
        }
    }



    /**
     * Every bridged method calls straight into this host callback, so it must be non-null before
     * any request arrives.
     */
    public SUDOPSUDClient(SUDClientCallback sudClientCallback) {
        mSUDClientCallback = sudClientCallback;
    }

    /**
     * The host's result object is passed unchanged to the success callback. The finally block
     * still runs if that callback throws: it releases success and fail, then invokes and releases
     * complete, giving the order success, complete.
     */
    private void callbackOnSuccess(JSONObject res, CommonOptions options) {
        postToJs(() -> {
            try {
                if (options.successcb != null) {
                    options.successcb.invoke(res);
                }
            } finally {
                releaseCallback(options.successcb);
                releaseCallback(options.failcb);
                releaseCallback(completeInvokeOnly(options.completecb));
            }
        });
    }
    /**
     * Builds the error object for the fail callback; for example, onFail(-1, "cancel") gives
     * {"errCode":-1,"errMsg":"cancel"}. Exceptions while building or invoking are printed and
     * swallowed, and the finally step still runs complete and releases every callback.
     */
    private void callbackOnFail(int errCode, String errMsg, CommonOptions options) {
        postToJs(() -> {
            try {
                JSONObject result = new JSONObject();
                try {
                    result.put("errCode", errCode);
                    result.put("errMsg", errMsg);
                    if (options.failcb != null) {
                        options.failcb.invoke(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                releaseCallback(options.successcb);
                releaseCallback(options.failcb);
                releaseCallback(completeInvokeOnly(options.completecb));
            }
        });
    }

    /**
     * The host answers with a bare string, so success is wrapped here as {"code": code} instead of
     * going through callbackOnSuccess. Failures share callbackOnFail.
     */
    @SUDASync(name = "login")
    public void login(CommonOptions options) {
        mSUDClientCallback.login(new SUDClientCallback.LoginCallback() {
            @Override
            public void onSuccess(String code) {
                postToJs(() -> {
                    try {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("code", code);
                            if (options.successcb != null) {
                                options.successcb.invoke(result);
                            }
                        } catch (Exception e) {
                            // A failure here is only printed; the request still completes and
                            // releases its callbacks in the finally block.
                            e.printStackTrace();
                        }
                    } finally {
                        releaseCallback(options.successcb);
                        releaseCallback(options.failcb);
                        releaseCallback(completeInvokeOnly(options.completecb));
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callbackOnFail(errCode, errMsg, options);
            }
        });
    }

    /**
     * Works like login, but the host's two strings become nickname and avatar keys. A null value
     * leaves that key out, because JSONObject.put with null removes the name.
     */
    @SUDASync(name = "getUserInfo")
    public void getUserInfo(CommonOptions options) {
        mSUDClientCallback.getUserInfo(new SUDClientCallback.UserInfoCallback() {
            @Override
            public void onSuccess(String nickname, String avatar) {
                postToJs(() -> {
                    try {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("nickname",nickname);
                            result.put("avatar", avatar);
                            if (options.successcb != null) {
                                options.successcb.invoke(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } finally {
                        releaseCallback(options.successcb);
                        releaseCallback(options.failcb);
                        releaseCallback(completeInvokeOnly(options.completecb));
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callbackOnFail(errCode, errMsg, options);
            }
        });
    }

    /**
     * The host builds the whole result object, so it is forwarded unchanged through
     * callbackOnSuccess.
     */
    @SUDASync(name = "getUserProfile")
    public void getUserProfile(CommonOptions options) {
        mSUDClientCallback.getUserProfile(new SUDClientCallback.CommonCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                callbackOnSuccess(res, options);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callbackOnFail(errCode, errMsg, options);
            }
        });
    }

    /**
     * The three signing fields are forwarded without any checks, so validating them is left
     * entirely to the host.
     */
    @SUDASync(name = "requestMidasPayment")
    public void requestMidasPayment(RequestMidasPaymentOptions options) {
        mSUDClientCallback.requestMidasPayment(
                options.signData,
                options.paySig,
                options.signature,
                new SUDClientCallback.CommonCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                callbackOnSuccess(res, options);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callbackOnFail(errCode, errMsg, options);
            }
        });
    }

    /**
     * filePath is passed to the host as given, and the host's result object is forwarded
     * unchanged.
     */
    @SUDASync(name = "saveImageToPhotosAlbum")
    public void saveImageToPhotosAlbum(SaveImageToPhotosAlbumOptions options) {
        mSUDClientCallback.saveImageToPhotosAlbum(options.filePath, new SUDClientCallback.CommonCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                callbackOnSuccess(res, options);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callbackOnFail(errCode, errMsg, options);
            }
        });
    }

    /**
     * count, sizeType and sourceType are forwarded unchecked, so their ranges and defaults depend
     * on the options parsing and the host.
     */
    @SUDASync(name = "chooseImage")
    public void chooseImage(ChooseImageOptions options) {
        mSUDClientCallback.chooseImage(options.count, options.sizeType, options.sourceType, new SUDClientCallback.CommonCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                callbackOnSuccess(res, options);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callbackOnFail(errCode, errMsg, options);
            }
        });
    }

    /**
     * current and urls go to the host unchanged, and its answer is forwarded as-is.
     */
    @SUDASync(name = "previewImage")
    public void previewImage(PreviewImageOptions options){
        mSUDClientCallback.previewImage(options.current, options.urls, new SUDClientCallback.CommonCallback(){
            @Override
            public void onSuccess(JSONObject res) {
                callbackOnSuccess(res, options);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callbackOnFail(errCode, errMsg, options);
            }
        });
    }

    /**
     * Synchronous: returns at once with a client wrapping whatever ad the host created, with no
     * main-thread hop and no callbacks to release.
     */
    @SUDSync(name = "createBannerAd")
    public SUDOPBannerAdClient createBannerAd(SUDOPBannerAdParams params){
        ISUDOPBannerAd ad = mSUDClientCallback.createBannerAd(params);
        return new SUDOPBannerAdClient(ad);
    }
}
