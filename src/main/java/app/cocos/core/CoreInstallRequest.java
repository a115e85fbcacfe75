/*
 * Adapts core manager install events to a CoreInstallCallback, passing start, progress and failure
 * straight through. Success does not end the request. It looks up the installed core for the
 * requested version and loads it, and only the load result, via CoreInstallLoadCallback, finishes
 * or fails the install. reinstallCore also calls onInstallSuccess directly when the version is
 * already installed.
 */
package app.cocos.core;

import app.loader.RuntimeLoaderHolder;

import android.os.Bundle;

import callback.CoreInstallCallback;

import global.sud.gi.asr.base.LogHelper;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

public final class CoreInstallRequest implements SUDRTGameCoreManager.CoreInstallListener {
    public final CoreInstallAdapter adapter;
    public final String coreDetail;
    public final String coreVersion;
    public final CoreInstallCallback task;

    public CoreInstallRequest(CoreInstallAdapter coreInstallAdapter, CoreInstallCallback task, String coreVersion, String coreDetail) {
        this.adapter = coreInstallAdapter;
        this.task = task;
        this.coreVersion = coreVersion;
        this.coreDetail = coreDetail;
    }

    @Override // global.sud.op.runtime.core.SUDRTGameCoreManager.CoreInstallListener
    public final void onInstallFailure(Throwable error) {
        this.task.onInstallFailed("install fail:" + error);
    }

    @Override // global.sud.op.runtime.core.SUDRTGameCoreManager.CoreInstallListener
    public final void onInstallProgress(float progress) {
        this.task.onInstallProgress(progress);
    }

    @Override // global.sud.op.runtime.core.SUDRTGameCoreManager.CoreInstallListener
    public final void onInstallStart() {
        this.task.onInstallStart();
    }

    @Override // global.sud.op.runtime.core.SUDRTGameCoreManager.CoreInstallListener
    public final void onInstallSuccess() {
        // Reads the manager stored by a successful createRuntime; without that call it is null.
        Bundle coreInfo = this.adapter.coreManager.getCoreInfo(this.coreVersion);
        if (coreInfo != null) {
            Bundle bundle = new Bundle();
            // The loader takes the core root under a different key from the one the manager
            // reports it under.
            bundle.putString("rt_core_root_path", coreInfo.getString("rt_core_path"));
            RuntimeLoaderHolder.INSTANCE.loadCore(bundle, new CoreInstallLoadCallback(this));
        } else {
            LogHelper.appendAndLog(new StringBuilder("error 已经安装了core，但获取不到coreInfo，coreVersion:"), this.coreVersion, "CocosRealSudGameCoreManager");
            // A core that is installed but can't be located is reported as a failure instead of
            // loading nothing.
            this.task.onInstallFailed("install fail,because coreInfo is null, coreVersion:" + this.coreVersion);
        }
    }
}
