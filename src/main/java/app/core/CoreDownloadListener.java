/*
 * Handles core package download events for the shared CoreState. Progress is rescaled and sent to
 * the pending listeners that are CoreLoadCallback instances. Success moves on to installation and
 * failure fails all pending listeners. For engine 2 the downloaded path goes to runtime2.install.
 * For engine 1 the install listener is driven directly, and any other engine fails the install.
 */
package app.core;

import callback.CoreLoadCallback;
import engine.EngineHub;
import app.download.DownloadCallback;
import app.request.ExtendInfo;
import global.sud.gi.asr.base.StringLog;
import global.sud.gi.core.PkgDownloadStatus;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;

import java.util.ArrayList;

final public class CoreDownloadListener implements DownloadCallback {
    public final CoreState state;

    public CoreDownloadListener(CoreState coreState) {
        this.state = coreState;
    }

    @Override
    public final void onStatus(long now, long total, PkgDownloadStatus status) {
        LogUtils.file("OpenPassRuntime2CoreManager", "CoreDownloadListener.onStatus:" + status);
    }

    @Override
    public final void onProgress(long currentBytes, long total) {
        // Example: currentBytes=50 and total=200 give 50/200*100 = 25 as a float, which is
        // truncated to int. The value sent on is then (25*20)/100 + 20 = 25, and a finished
        // download sends 40.
        int round = (int) (currentBytes * 1.0F / total * 100.0F);
        CoreState state = this.state;
        // The loop holds the CoreState monitor, which the success and failure paths also take
        // before they notify and replace pendingListeners.
        synchronized (state) {
            ArrayList listeners = state.pendingListeners;
            for (int index = 0, size = listeners.size(); index < size; index++) {
                SUDRT.CoreLoadListener coreLoadListener = (SUDRT.CoreLoadListener) listeners.get(index);
                // Pending listeners of any other type receive no progress.
                if (coreLoadListener instanceof CoreLoadCallback) {
                    // download covers the 20..40 range of the overall loading progress
                    ((CoreLoadCallback) coreLoadListener).onProgress(((round * 20) / 100) + 20);
                }
            }
        }
    }

    @Override
    public final void onSuccess(String path, ExtendInfo extendInfo) {
        LogUtils.file("OpenPassRuntime2CoreManager", "CoreDownloadListener.onSuccess");

        CoreState state = this.state;
        EngineHub engineHub = state.manager;
        int i = state.engine;
        CoreInstallListener coreInstallListener = state.installListener;
        if (1 == i) {
            // engine 1 needs no separate install step
            coreInstallListener.onInstallProgress(100.0f);
            coreInstallListener.onInstallFinished(path);
        } else if (2 == i) {
            // runtime2 reports its install result to coreInstallListener, whose success path loads
            // the core from RuntimeLoaderHolder.
            engineHub.runtime2.install(i, path, coreInstallListener);
        } else {
            coreInstallListener.onInstallFailed("不支持engine=" + i);
        }
    }

    @Override
    public final void onFail(int code, String msg, ExtendInfo extendInfo) {
        StringLog.file("CoreDownloadListener.onFailure:", msg, "OpenPassRuntime2CoreManager");
        CoreState.notifyFailure(this.state, new RuntimeException("download error:(" + code + ")" + msg));
    }

    @Override
    public final void onComplete() {
    }
}
