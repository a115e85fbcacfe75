/*
 * Receives package-loading events from the runtime. Progress is scaled into the 40 to 80 band, and
 * failures pass through with the runtime's code. Success marks the starter loaded and requests a
 * game handle through GameHandleCallback, which also needs the coreHandle stored earlier.
 */
package starter;

import android.os.Bundle;

import app.gameinfo.PackageInfo;

import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTFSMGame;
import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.model.SUDOPGameInfo;

import sdkcore.SdkCore;

public final class FsmGameCallback implements SUDRTFSMGame {

    public final GameStarter starter;

    public FsmGameCallback(GameStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onSuccess(SUDOPGameInfo gameInfo, PackageInfo mPackageInfo) {
        if (starter.destroyed) {
            return;
        }

        LogUtils.file("StartGameProxy", "loadPackage success");
        // loaded is one of the conditions GameStateCallback needs before it reports success.
        starter.loaded = true;

        // The handle request is skipped once GameHandleCallback has stored a handle.
        if (starter.gameHandle == null) {
            Bundle args = new Bundle();
            args.putString("key_op_code_version", gameInfo.codeVersion);
            args.putString("rt_game_user_id", SdkCore.userId);
            args.putInt(SUDRTGameHandle.KEY_GAME_VIEW_TYPE, SUDRTGameHandle.GAME_VIEW_TYPE_TEXTURE_VIEW);

            starter.runtime.createGameHandle(
                    starter.params.context,
                    args,
                    starter.coreHandle,
                    new GameHandleCallback(starter, gameInfo)
            );
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        String errorMsg = "loadPackage fail: code:" + code + " msg:" + msg;
        SudLogger.e(GameStarter.TAG, errorMsg);
        LogUtils.file("StartGameProxy", errorMsg);
        if (starter.listener != null) {
            starter.listener.onFailure(code, msg);
        }
    }

    @Override
    public void onGameLoadingProgress(int step, int subStep, int percent) {
        // Map the package loading percentage onto the 40..80 progress range
        int progress = percent * 40 / 100 + 40;
        // Integer math: percent 0 gives 40, 50 gives 60, and 100 gives 80; step and subStep are
        // ignored.
        starter.reportProgress(progress);
    }
}
