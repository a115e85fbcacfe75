/*
 * Handles the runtime creation result and decides whether a core can be loaded right away. On
 * success it stores the core version and core manager on the adapter, where later install steps
 * read them. It loads the core only when both a saved core record and installed core info for that
 * version exist. Otherwise it reports that no core is loaded, so the caller can install one.
 */
package app.cocos.core;

import app.loader.RuntimeLoaderHolder;

import android.os.Bundle;

import callback.RuntimeTaskCallback;

import sdk.SdkLibInfo;

import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

import task.CoreTaskInfo;

import util.CoreFiles;

public final class RuntimeCreateCallback implements SUDRT.RuntimeCreateListener {
    public final int requestId;
    public final RuntimeTaskCallback task;
    public final CoreInstallAdapter adapter;

    public RuntimeCreateCallback(CoreInstallAdapter coreInstallAdapter, RuntimeTaskCallback task, int requestId) {
        this.adapter = coreInstallAdapter;
        this.task = task;
        this.requestId = requestId;
    }

    @Override // global.sud.op.runtime.core.SUDRT.RuntimeCreateListener
    public final void onFailure(Throwable error) {
        this.task.onCheckError("createRuntime error:" + error);
    }

    @Override // global.sud.op.runtime.core.SUDRT.RuntimeCreateListener
    public final void onSuccess(SUDRT runtime) {
        CoreInstallAdapter coreInstallAdapter = this.adapter;
        SdkLibInfo coreConfig = coreInstallAdapter.resolveCoreConfig();
        if (coreConfig == null) {
            this.task.onCheckError("sdkCoreCfg url_arm64_v8a version key cannot be empty");
            return;
        }
        String version = coreConfig.version;
        // Shared with reinstallCore, which refuses to run while this is empty.
        coreInstallAdapter.coreVersion = version;
        SUDRTGameCoreManager manager = (SUDRTGameCoreManager) runtime.getManager("rt_manager_core", null);
        coreInstallAdapter.coreManager = manager;
        CoreTaskInfo taskInfo = coreInstallAdapter.buildLoadTask(version);
        if (taskInfo != null) {
            taskInfo.requestId = this.requestId;
            Bundle coreInfo = manager.getCoreInfo(version);
            if (coreInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("rt_core_root_path", coreInfo.getString("rt_core_path"));
                // The create task completes later, from CoreLoadCallback.
                RuntimeLoaderHolder.INSTANCE.loadCore(bundle, new CoreLoadCallback(this));
                return;
            }
        }
        // Reached when no core record was saved or the manager has no info for the version; false
        // with the install directory means a core still has to be installed.
        this.task.onCheckResult(CoreFiles.getRuntimeVersion(), coreInstallAdapter.installDir, false);
    }
}
