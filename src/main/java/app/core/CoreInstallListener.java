/*
 * Install callbacks for the core package. Start is logged and progress is ignored. Success loads
 * the installed core from RuntimeLoaderHolder with the state's extras through a new CoreLoadListenerImpl.
 * Failure wraps the message in a RuntimeException and passes it to CoreState.notifyFailure.
 */
package app.core;

import app.loader.RuntimeLoaderHolder;
import callback.CoreInstallCallback;
import global.sud.logger.LogUtils;

final public class CoreInstallListener implements CoreInstallCallback {
    public final CoreState state;

    public CoreInstallListener(CoreState coreState) {
        this.state = coreState;
    }

    @Override
    public final void onInstallStart() {
        LogUtils.file("OpenPassRuntime2CoreManager", "core install start");
    }

    @Override
    public final void onInstallProgress(float progress) {
    }

    @Override
    public final void onInstallFinished(String path) {
        LogUtils.file("OpenPassRuntime2CoreManager", "core install success");

        CoreState state = this.state;
        RuntimeLoaderHolder.INSTANCE.loadCore(state.extras, new CoreLoadListenerImpl(state));
    }

    @Override
    public final void onInstallFailed(String msg) {
        CoreState.notifyFailure(this.state, new RuntimeException("install error:" + msg));
    }
}
