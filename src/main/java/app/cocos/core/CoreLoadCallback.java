/*
 * Reports the result of loading an already installed core back to the task that asked for a
 * runtime, so a create request ends only once the core load resolves.
 */
package app.cocos.core;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;

import util.CoreFiles;

public final class CoreLoadCallback implements SUDRT.CoreLoadListener {
    public final RuntimeCreateCallback createCallback;

    public CoreLoadCallback(RuntimeCreateCallback createCallback) {
        this.createCallback = createCallback;
    }

    @Override // global.sud.op.runtime.core.SUDRT.CoreLoadListener
    public final void onFailure(Throwable error) {
        LogUtils.file("CocosRealSudGameCoreManager", "cocos dynamic core loadCore fail:" + LogUtils.getErrorInfo(error));
        // A failed load ends the create request as an error, not as a not-loaded result.
        this.createCallback.task.onCheckError("loadCore error:" + error);
    }

    @Override // global.sud.op.runtime.core.SUDRT.CoreLoadListener
    public final void onSuccess(SUDRTGameCoreHandle handle) {
        LogUtils.file("CocosRealSudGameCoreManager", "cocos dynamic core loadCore success");
        // Success passes an empty path and true, unlike the not-loaded result, which carries the
        // install directory and false.
        this.createCallback.task.onCheckResult(CoreFiles.getRuntimeVersion(), "", true);
    }
}
