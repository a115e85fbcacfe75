/*
 * Carries a runtime package install outcome back into the download flow. On success it stamps and
 * saves the DownloadInfo and reports the installed size to the manager. On failure it writes -1
 * and a message into the shared ResultModel. Either way it then hands the holder to
 * ProcessCallback.
 */
package app.install;

import app.process.ProcessCallback;

import app.data.ResultModel;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGamePackageManager;

import app.download.DownloadInfo;

/**
 * 插件安装回调实现类
 * 该类实现了运行时框架的 PackageInstallListener 接口，用于处理插件安装过程中的回调事件。
 * 包括安装开始、进度更新、成功和失败等场景的处理。
 *
 */

public final class InstallCallback implements SUDRTGamePackageManager.PackageInstallListener {
    public final DownloadInfo request;
    public final ResultHolder holder;
    /**
     * When CocosGamePackageManager builds this callback, this is the same object as holder.result,
     * so writing here is what the receiver later reads through holder.
     */
    public final ResultModel resultInfo;
    public final CocosGamePackageManager manager;
    public final ProcessCallback callback;

    public InstallCallback(CocosGamePackageManager manager, DownloadInfo request, ProcessCallback callback, ResultHolder holder, ResultModel resultInfo) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
        this.holder = holder;
        this.resultInfo = resultInfo;
    }

    /**
     * Start and progress events are ignored; only the final outcomes reach the callback.
     */
    @Override
    public final void onInstallStart() {
    }

    @Override
    public final void onInstallProgress(float percent) {
    }

    @Override
    public final void onInstallSuccess() {
        // The install time is set before saving, so the stored record carries it.
        request.installTime = System.currentTimeMillis();
        manager.recordStore.save(request);
        manager.onPackageInstalled(request.size);
        callback.onProcessed(holder);
    }

    @Override
    public final void onInstallFailure(Throwable throwable) {
        LogUtils.file("CocosRealSudGamePackageManager", "processDownloadPackage onInstallFailure:" + LogUtils.getErrorInfo(throwable));
        resultInfo.retCode = -1;
        resultInfo.retMsg = "processDownloadPackage onInstallFailure:" + throwable;
        // Failure goes through the same onProcessed call as success; the receiver tells them apart
        // by retCode.
        callback.onProcessed(holder);
    }
}
