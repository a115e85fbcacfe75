/*
 * Decides the next step after the core install check, using the shared CoreState. If the core is
 * installed, it is loaded from RuntimeLoaderHolder with the state's extras. Otherwise a core package
 * download starts on the runtime matching the state's engine, and its results go to the state's
 * CoreDownloadListener. A check error ends the load through CoreState.notifyFailure.
 */
package app.core;

import app.loader.RuntimeLoaderHolder;
import callback.RuntimeTaskCallback;
import engine.EngineHub;
import global.sud.gi.asr.base.StringLog;
import global.sud.logger.LogUtils;
import task.TaskType;

final public class CoreInstallChecker implements RuntimeTaskCallback {
    public final CoreState state;

    public CoreInstallChecker(CoreState coreState) {
        this.state = coreState;
    }

    @Override
    public final void onCheckResult(String version, String path, boolean installed) {
        LogUtils.file("OpenPassRuntime2CoreManager", "isCoreInstalled isInstalled=" + installed + "  abi:" + version);
        if (installed) {
            CoreState state = this.state;
            RuntimeLoaderHolder.INSTANCE.loadCore(state.extras, new CoreLoadListenerImpl(state));
        } else {
            CoreState state = this.state;
            EngineHub engineHub = state.manager;
            int i = state.engine;
            TaskType corePackageType = TaskType.LoadMGPackageCore;
            CoreDownloadListener coreDownloadListener = state.downloadListener;
            // The engine value selects runtime1 or runtime2; CoreState fixes it at 2, so runtime2
            // is used. Any other value reports code -1 through the same download listener, which
            // then fails every pending listener.
            if (1 == i) {
                engineHub.runtime1.download(i, corePackageType, version, coreDownloadListener);
            } else if (2 == i) {
                engineHub.runtime2.download(i, corePackageType, version, coreDownloadListener);
            } else {
                coreDownloadListener.onFail(-1, "不支持engine=" + i, null);
            }
        }
    }

    @Override
    public final void onCheckError(String msg) {
        StringLog.file("isCoreInstalled error:", msg, "OpenPassRuntime2CoreManager");
        CoreState.notifyFailure(this.state, new RuntimeException(msg));
    }
}
