/*
 * Callbacks for starting a game. They cover view creation, package decryption, game creation,
 * success with a task id, download progress and failure. Decryption is handed to the listener: it
 * gets a GamePkgDecryptHandle with extra info, does the decryption itself, and answers through
 * that handle. It does not return a value.
 */
package global.sud.op.runtime.core.listener;

import android.view.View;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.model.SUDOPGameInfo;

public interface SUDOPStartGameListener {

    /**
     * game view created
     */
    void onGameViewCreated(View view);

    /**
     * game pkg decrypt
     *
     * @param handle    callback handle
     * @param extraInfo decode param info
     */
    void onGamePkgDecrypt(GamePkgDecryptHandle handle, final String extraInfo);

    /**
     * 游戏创建后回调
     *
     * @param gameHandler 游戏句柄
     * @param gameInfo 游戏信息
     */
    void onCreated(SUDRTGameHandle gameHandler, final SUDOPGameInfo gameInfo);

    /**
     * 游戏拉取成功后回调
     *
     * @param taskId taskId
     * @param gameHandler 游戏句柄
     */
    void onSuccess(String taskId, final SUDRTGameHandle gameHandler);

    /**
     * on Loading
     *
     * @param downloadProgress 进度值
     */
    void onProgress(final int downloadProgress);


    /**
     * on failed
     *
     * @param code          错误码
     * @param error_msg     错误信息
     */
    void onFailure(int code, String error_msg);

    /**
     * Given to the listener in onGamePkgDecrypt so decryption can finish later; the listener
     * reports the outcome by calling one of these two methods. success also tells whether the
     * package holds only special resources or the full set.
     */
    public interface GamePkgDecryptHandle {

        /**
         * Game package resources decrypted successfully.
         * @param decodeSpePath decrypted game package path.
         * @param spePkg true for special resource package, false for ALL resources pack.
         */
        void success(String decodeSpePath, boolean spePkg);
        /**
         * Game package resources failed to decrypt.
         * @param code error code
         * @param msg error message
         */
        void fail(int code, String msg);

    }
}
