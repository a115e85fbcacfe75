/*
 * Shared, single-flight state of the engine runtime, guarded by this object's monitor. It keeps
 * the raw runtime (the engine Runtime wrapped in a RuntimeAdapter) with the create flag and the
 * listeners queued while a creation runs (RuntimeCreator, RuntimeInitializer); the loaded core
 * with the loading flag and the listeners queued while a core load runs (loadCore,
 * runtimemgr.CoreLoadCallback); and the core install flag with the install listeners queued while a
 * core listing and install run (app.cocos.core.CoreInstallAdapter.reinstallCore, runtimemgr.CoreInstallCallback).
 */
package app.loader;

import android.os.Bundle;
import android.text.TextUtils;

import runtimemgr.CoreLoadCallback;

import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

import java.util.ArrayList;

public final class RuntimeLoader {
    public SUDRT runtime;
    public boolean creatingRuntime;
    public ArrayList<SUDRT.RuntimeCreateListener> pendingCallbacks;
    public SUDRTGameCoreHandle core;
    public boolean loading;
    public ArrayList<SUDRT.CoreLoadListener> loadCallbacks;
    public boolean installing;
    public ArrayList<SUDRTGameCoreManager.CoreInstallListener> installCallbacks;

    /**
     * Without a core root path in extras, a core loaded before is answered at once. While a load
     * runs, the listener is queued and gets that load's result. Otherwise the load starts on the
     * raw runtime, and runtimemgr.CoreLoadCallback stores the core, clears loading and drains the
     * queue.
     */
    public void loadCore(Bundle extras, SUDRT.CoreLoadListener listener) {
        synchronized (this) {
            SUDRT runtime = this.runtime;
            if (runtime == null) {
                listener.onFailure(new RuntimeException("runtime is null，Please call createRuntime successfully first"));
                return;
            }
            String rootPath = extras == null ? null : extras.getString("rt_core_root_path");
            if (this.core != null && TextUtils.isEmpty(rootPath)) {
                listener.onSuccess(this.core);
                return;
            }
            if (this.loading) {
                if (this.loadCallbacks == null) {
                    this.loadCallbacks = new ArrayList<>();
                }
                this.loadCallbacks.add(listener);
                return;
            }
            this.loading = true;
            runtime.loadCore(extras, new CoreLoadCallback(this, listener));
        }
    }
}
