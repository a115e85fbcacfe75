/*
 * Install callbacks for the core package. Start is logged and progress is ignored. Success loads
 * the installed core from CoreCache with the state's extras through a new CoreLoadListenerImpl.
 * Failure wraps the message in a RuntimeException and passes it to CoreState.notifyFailure.
 */
package app.core;

import cache.CoreCache;
import global.sud.logger.LogUtils;
import listener.InstallListener;

final public class CoreInstallListener implements InstallListener {
    public final CoreState state;

    public CoreInstallListener(CoreState coreState) {
        this.state = coreState;
    }

    @Override
    public final void onInstallStart() {
        LogUtils.file("OpenPassRuntime2CoreManager", "core install start");
    }

    @Override
    public final void onInstallProgress(float f) {
    }

    @Override
    public final void onInstallSuccess(String str) {
        LogUtils.file("OpenPassRuntime2CoreManager", "core install success");

        CoreState state = this.state;
        CoreCache.INSTANCE.load(state.extras, new CoreLoadListenerImpl(state));
    }

    @Override
    public final void onInstallFailure(String str) {
        CoreState.notifyFailure(this.state, new RuntimeException("install error:" + str));
    }
}
