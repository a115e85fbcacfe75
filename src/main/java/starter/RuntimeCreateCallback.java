/*
 * Handles runtime creation. On success, unless destroyed, it reports progress 20, stores the
 * runtime and asks it to load the core with CoreLoadHandler. On failure it logs and reports code
 * -1 with the error's text.
 */
package starter;

import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;

public final class RuntimeCreateCallback implements SUDRT.RuntimeCreateListener {

    public final GameStarter starter;

    public RuntimeCreateCallback(GameStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onSuccess(SUDRT runtime) {
        if (starter.destroyed) {
            return;
        }

        starter.reportProgress(20);
        starter.runtime = runtime;
        // The runtime must be stored first, because CoreLoadHandler and FsmGameCallback later call
        // loadPackage and createGameHandle on starter.runtime.
        starter.runtime.loadCore(null, new CoreLoadHandler(starter));
    }

    @Override
    public void onFailure(Throwable error) {
        String errorMsg = "createRuntime fail:" + LogUtils.getErrorInfo(error);
        SudLogger.e(GameStarter.TAG, errorMsg);
        LogUtils.file("StartGameProxy", errorMsg);

        if (starter.listener != null) {
            starter.listener.onFailure(-1, error + "");
        }
    }
}
