/*
 * Relays core-install events to the CoreContext's installer and then to every extra listener
 * queued on the shared RuntimeLoaderHolder.INSTANCE. Each fan-out happens under
 * that loader's monitor. Start and progress events leave the queue in place, so later events
 * still reach those listeners. Success and failure clear the installing flag and drop the queue,
 * because an install can end only once.
 */
package runtimemgr;

import app.loader.RuntimeLoader;
import app.loader.RuntimeLoaderHolder;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

import java.util.ArrayList;

public final class CoreInstallCallback implements SUDRTGameCoreManager.CoreInstallListener {
    public final CoreContext coreContext;

    public CoreInstallCallback(CoreContext coreContext) {
        this.coreContext = coreContext;
    }

    @Override
    public void onInstallStart() {
        // Start and progress go to the installer's task, but success and failure call the
        // installer's own methods.
        this.coreContext.installer.task.onInstallStart();

        RuntimeLoader runtime = RuntimeLoaderHolder.INSTANCE;
        synchronized (runtime) {
            ArrayList<SUDRTGameCoreManager.CoreInstallListener> listeners = runtime.installCallbacks;
            // The installing flag is not touched here. The install is still in progress, so the
            // queue must survive for later events.
            if (listeners != null && listeners.size() != 0) {
                listeners = runtime.installCallbacks;
                int n = listeners.size();
                int n2 = 0;
                while (n2 < n) {
                    listeners.get(n2).onInstallStart();
                    ++n2;
                }
            }
            return;
        }
    }

    @Override
    public void onInstallProgress(float progress) {
        this.coreContext.installer.task.onInstallProgress(progress);
        RuntimeLoader runtime = RuntimeLoaderHolder.INSTANCE;
        synchronized (runtime) {
            ArrayList<SUDRTGameCoreManager.CoreInstallListener> arrayList = runtime.installCallbacks;
            // A progress value is passed unchanged to each queued listener; for example, 0.5
            // reaches all of them as 0.5.
            if (arrayList != null && arrayList.size() != 0) {
                arrayList = runtime.installCallbacks;
                int cnt = arrayList.size();
                for (int i = 0; i < cnt; i++) {
                    arrayList.get(i).onInstallProgress(progress);
                }
            }
            return;
        }
    }

    @Override
    public void onInstallSuccess() {
        this.coreContext.installer.onInstallSuccess();

        RuntimeLoader runtime = RuntimeLoaderHolder.INSTANCE;
        synchronized (runtime) {
            // The flag is cleared before listeners run, so a listener that checks installing sees
            // the install as finished.
            runtime.installing = false;
            ArrayList<SUDRTGameCoreManager.CoreInstallListener> callbacks = runtime.installCallbacks;
            if (callbacks != null && callbacks.size() != 0) {
                callbacks = runtime.installCallbacks;
                int n = callbacks.size();
                int n2 = 0;
                while (n2 < n) {
                    callbacks.get(n2).onInstallSuccess();
                    ++n2;
                }
                // The queue is dropped only after a terminal event, so each queued listener gets
                // exactly one success or failure.
                runtime.installCallbacks = null;
            }
            return;
        }
    }

    @Override
    public void onInstallFailure(Throwable throwable) {
        LogUtils.file("CocosRuntimeMgr", "install core fail:" + LogUtils.getErrorInfo(throwable));
        this.coreContext.installer.onInstallFailure(throwable);
        RuntimeLoader runtime = RuntimeLoaderHolder.INSTANCE;
        synchronized (runtime) {
            // The failure path resets the same state as success, so after a failed install a new
            // install can begin.
            runtime.installing = false;
            ArrayList<SUDRTGameCoreManager.CoreInstallListener> callbacks = runtime.installCallbacks;
            if (callbacks != null && callbacks.size() != 0) {
                callbacks = runtime.installCallbacks;
                int n = callbacks.size();
                int n2 = 0;
                while (n2 < n) {
                    callbacks.get(n2).onInstallFailure(throwable);
                    ++n2;
                }
                runtime.installCallbacks = null;
            }
            return;
        }
    }
}
