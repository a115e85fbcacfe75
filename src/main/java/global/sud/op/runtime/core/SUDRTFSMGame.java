/*
 * Receives SUDRT.loadPackage results: staged loaded/total progress, success with both game and
 * package info, or a failure code and text.
 */
package global.sud.op.runtime.core;

import global.sud.op.runtime.core.model.SUDOPGameInfo;

import app.gameinfo.PackageInfo;

public interface SUDRTFSMGame {
    /**
     * @param gameInfo 游戏相关信息.
     */
    void onSuccess(SUDOPGameInfo gameInfo,PackageInfo packageInfo);

    /**
     * @param code 错误码.
     * @param description 错误信息.
     */
    void onFailure(int code, String description);

    /**
     * Game loading progress callback.
     */
    void onGameLoadingProgress(int stage,int loaded, int total);
}
