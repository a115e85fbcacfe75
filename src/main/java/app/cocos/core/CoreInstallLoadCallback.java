/*
 * Finishes an install request by relaying the load of the newly installed core. A failed load
 * turns the install into a failure, and a successful one completes it.
 */
package app.cocos.core;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;

public final class CoreInstallLoadCallback implements SUDRT.CoreLoadListener {
    public final CoreInstallRequest request;

    public CoreInstallLoadCallback(CoreInstallRequest coreInstallRequest) {
        this.request = coreInstallRequest;
    }

    @Override // global.sud.op.runtime.core.SUDRT.CoreLoadListener
    public final void onFailure(Throwable error) {
        LogUtils.file("CocosRealSudGameCoreManager", "cocos dynamic core loadCore fail:" + LogUtils.getErrorInfo(error));
        this.request.task.onInstallFailed("install fail,because loadCore fail:" + error);
    }

    @Override // global.sud.op.runtime.core.SUDRT.CoreLoadListener
    public final void onSuccess(SUDRTGameCoreHandle handle) {
        LogUtils.file("CocosRealSudGameCoreManager", "cocos dynamic core loadCore success");
        CoreInstallRequest coreInstallRequest = this.request;
        // Completion hands back the detail string given to reinstallCore, not a path read from the
        // runtime.
        coreInstallRequest.task.onInstallFinished(coreInstallRequest.coreDetail);
    }
}
