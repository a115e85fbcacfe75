/*
 * Passes core installation events from the CoreManager to the caller's CoreInstallListener: start,
 * progress with its float value unchanged, success, and failure with its Throwable. It keeps no
 * state, so the order and number of events are exactly those the CoreManager emits.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameCoreManager;
import global.sud.runtime.CoreManager;

/**
 * 核心安装监听适配器
 */
public final class CoreInstallAdapter implements CoreManager.CoreInstallCallback {
    public final SUDRTGameCoreManager.CoreInstallListener delegate;

    public CoreInstallAdapter(SUDRTGameCoreManager.CoreInstallListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onInstallStart() {
        delegate.onInstallStart();
    }

    @Override
    public void onInstallProgress(float progress) {
        delegate.onInstallProgress(progress);
    }

    @Override
    public void onInstallSuccess() {
        delegate.onInstallSuccess();
    }

    @Override
    public void onInstallFailure(Throwable th) {
        delegate.onInstallFailure(th);
    }
}
