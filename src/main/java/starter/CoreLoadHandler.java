/*
 * After the runtime core loads, builds load parameters from the starter's copied launch arguments
 * and the SDK user id. It then asks the runtime to load the game package, keeping the returned app
 * and the FsmGameCallback that will receive the results. Core download progress is reported as
 * starter progress 20..40. Failures are logged and reported with code -1.
 */
package starter;

import callback.CoreLoadCallback;

import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;
import global.sud.op.runtime.core.model.SUDRTLoadGameParams;

import sdkcore.SdkCore;

public final class CoreLoadHandler implements CoreLoadCallback {

    public final GameStarter starter;

    public CoreLoadHandler(GameStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onSuccess(SUDRTGameCoreHandle coreHandle) {
        if (starter.destroyed) {
            return;
        }

        starter.coreHandle = coreHandle;

        SUDRTLoadGameParams loadGameParams = new SUDRTLoadGameParams();
        loadGameParams.context = starter.params.context;
        loadGameParams.userId = SdkCore.userId;
        loadGameParams.gameId = starter.params.gameId;
        // version is copied from the directory params for DIR launches.
        loadGameParams.version = starter.params.version;
        // path is the directory path, the signature JSON, or whatever the caller passed,
        // and pathType tells the runtime which it is.
        loadGameParams.path = starter.params.path;
        loadGameParams.pathType = starter.params.pathType;
        // Only GAME_ID launches have metaData, so only they send a signature.
        if (starter.metaData != null) {
            loadGameParams.gameSignature = starter.metaData.toJson();
        }

        starter.fsmGameCallback = new FsmGameCallback(starter);
        LogUtils.file("StartGameProxy", "loadPackage fsmGame\uff1a" + starter.fsmGameCallback);
        starter.fsmApp = starter.runtime.loadPackage(loadGameParams, starter.fsmGameCallback);
    }

    /**
     * Core download progress, already scaled by the core manager into the 20..40 band.
     */
    @Override
    public void onProgress(int progress) {
        starter.reportProgress(progress);
    }

    @Override
    public void onFailure(Throwable cause) {
        String msg = "loadCore fail:" + LogUtils.getErrorInfo(cause);
        SudLogger.e(GameStarter.TAG, msg);
        LogUtils.file("StartGameProxy", msg);
        if (starter.listener != null) {
            starter.listener.onFailure(-1, cause + "");
        }
    }
}
