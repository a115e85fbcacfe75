/*
 * Receives the result of a core load and passes it on. The primary listener is told first, outside
 * any lock. Then any callers queued in the RuntimeLoader while the load was running get the same
 * result. The loading flag and the queue are both read and reset under the RuntimeLoader's monitor,
 * which they share with whatever code fills the queue.
 */
package runtimemgr;

import app.loader.RuntimeLoader;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;

import java.util.ArrayList;

public final class CoreLoadCallback implements SUDRT.CoreLoadListener {
    public final SUDRT.CoreLoadListener listener;
    public final RuntimeLoader loader;

    public CoreLoadCallback(RuntimeLoader coreRuntime, SUDRT.CoreLoadListener coreLoadListener) {
        this.loader = coreRuntime;
        this.listener = coreLoadListener;
    }

    @Override
    public void onSuccess(SUDRTGameCoreHandle handle) {
        LogUtils.file("CocosRuntimeMgr", "loadCore success version:" + handle.getCoreVersion() + " coreDesc:" + handle.getCoreDesc());
        // The core is stored before anyone is notified, so listeners that read loader.core already
        // see the loaded handle.
        this.loader.core = handle;
        this.listener.onSuccess(handle);
        // Locking the loader makes clearing loading and draining loadCallbacks atomic with respect
        // to other code that synchronizes on it. Queued callbacks run while this lock is held.
        synchronized (this.loader) {
            this.loader.loading = false;
            ArrayList<SUDRT.CoreLoadListener> arrayList = this.loader.loadCallbacks;
            // If the queue is null or empty, no other caller was waiting and only the flag is
            // reset.
            if (arrayList != null && arrayList.size() != 0) {
                // Notify callers that queued up while the core was loading
                ArrayList<SUDRT.CoreLoadListener> callbacks = this.loader.loadCallbacks;
                int n = callbacks.size();
                int n2 = 0;
                while (n2 < n) {
                    callbacks.get(n2).onSuccess(handle);
                    ++n2;
                }
                // Nulling the queue makes each queued listener fire exactly once. A later load
                // starts from an empty queue.
                this.loader.loadCallbacks = null;
            }
            return;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtils.file("CocosRuntimeMgr", "loadCore onFailure:" + LogUtils.getErrorInfo(throwable));
        // The failure path mirrors onSuccess, except loader.core is left unchanged.
        this.listener.onFailure(throwable);
        RuntimeLoader coreRuntime = this.loader;
        synchronized (coreRuntime) {
            coreRuntime.loading = false;
            ArrayList<SUDRT.CoreLoadListener> arrayList = coreRuntime.loadCallbacks;
            if (arrayList != null && arrayList.size() != 0) {
                ArrayList<SUDRT.CoreLoadListener> callbacks = this.loader.loadCallbacks;
                int n = callbacks.size();
                int n2 = 0;
                while (n2 < n) {
                    callbacks.get(n2).onFailure(throwable);
                    ++n2;
                }
                this.loader.loadCallbacks = null;
            }
            return;
        }
    }
}
