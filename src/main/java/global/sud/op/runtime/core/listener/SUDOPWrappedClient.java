/*
 * Host-side hooks that the runtime calls for platform features: user info and profile, payment,
 * image saving, picking and preview, video, and banner ads. Most methods receive a
 * SUDOPStateHandle with their params. saveImageTempSync instead returns its result directly, and
 * createVideo and createBannerAd take only their argument.
 */
package global.sud.op.runtime.core.listener;

import global.sud.op.runtime.core.SUDOPStateHandle;
import global.sud.op.runtime.core.ad.SUDOPBannerAd;
import global.sud.op.runtime.core.wrapped.SUDOPChooseImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPOnGetUserProfileParams;
import global.sud.op.runtime.core.wrapped.SUDOPPreviewImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPRequestPaymentParams;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageTempParams;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageToPhotosAlbumParams;
import global.sud.op.runtime.core.wrapped.SUDOPVideoParams;

/**
 * API Wrapper interface
 */
public interface SUDOPWrappedClient {

    void onGetUserInfo(SUDOPStateHandle stateHandle);

    void onGetLegacyUserIdentity(SUDOPStateHandle stateHandle);

    void onGetUserProfile(SUDOPStateHandle stateHandle, SUDOPOnGetUserProfileParams params);

    void requestPayment(SUDOPStateHandle stateHandle, SUDOPRequestPaymentParams params);

    void saveImageToPhotosAlbum(SUDOPStateHandle stateHandle, SUDOPSaveImageToPhotosAlbumParams params);

    void saveImageTemp(SUDOPStateHandle stateHandle, SUDOPSaveImageTempParams params);

    /**
     * The synchronous form of saveImageTemp. The result is the String return value rather than a
     * state-handle reply, so the caller waits until the implementation returns.
     */
    String saveImageTempSync(SUDOPSaveImageTempParams params);

    void chooseImage(SUDOPStateHandle stateHandle, SUDOPChooseImageParams params);

    void previewImage(SUDOPStateHandle stateHandle, SUDOPPreviewImageParams params);

    void createVideo(SUDOPVideoParams params);

    /**
     * Receives the SUDOPBannerAd to show; the implementation can attach an OperateListener to it
     * and report back through its notify methods.
     */
    void createBannerAd(SUDOPBannerAd bannerAd);
}
