/*
 * Contract a host implements so the runtime can hand off platform features: login, user info and
 * profile, payment, saving, choosing and previewing images, and banner-ad creation. Results arrive
 * through one of three callback shapes. Each shape has an onSuccess and an onFail that carries a
 * numeric code and a message.
 */
package global.sud.op.runtime.client.callback;

import global.sud.op.runtime.client.ad.ISUDOPBannerAd;
import global.sud.op.runtime.client.ad.SUDOPBannerAdParams;

import org.json.JSONObject;

public interface SUDClientCallback {

    interface CommonCallback {
        void onSuccess(JSONObject jsonObject);

        void onFail(int code, String msg);
    }

    interface UserInfoCallback {
        void onSuccess(String openId, String token);

        void onFail(int code, String msg);
    }

    interface LoginCallback {
        void onSuccess(String code);

        void onFail(int code, String msg);
    }

    void login(LoginCallback callback);

    void getUserInfo(UserInfoCallback callback);

    void getUserProfile(final CommonCallback callback);

    void requestMidasPayment(String signData, String paySig, String signature, final CommonCallback callback);

    void saveImageToPhotosAlbum(String filePath, final CommonCallback callback);

    void chooseImage(int count, String[] sizeType, String[] sourceType, final CommonCallback callback);

    void previewImage(String current, String[] urls, final CommonCallback callback);

    /**
     * Returns the object that backs a script's banner ad. It is built from the unit id, interval
     * and style in params.
     */
    ISUDOPBannerAd createBannerAd(SUDOPBannerAdParams params);
}
