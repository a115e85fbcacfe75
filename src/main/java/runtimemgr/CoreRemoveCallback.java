/*
 * Logs the result of removing one installed core, tagged with its version. Nothing else reacts to
 * success or failure.
 */
package runtimemgr;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

public final class CoreRemoveCallback implements SUDRTGameCoreManager.CoreRemoveListener {
    /**
     * This is the version this callback was created for, so each log line names the core whose
     * removal finished.
     */
    public final String coreVersion;

    public CoreRemoveCallback(String version) {
        this.coreVersion = version;
    }

    @Override
    public void onRemoveSuccess() {
        LogUtils.file("CocosRuntimeMgr", "removeCore success coreVersion:" + coreVersion);
    }

    @Override
    public void onRemoveFailure(Throwable th) {
        LogUtils.file("CocosRuntimeMgr", "removeCore fail" + " coreVersion:" + coreVersion + " error:" + LogUtils.getErrorInfo(th));
    }
}
