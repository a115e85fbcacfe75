/*
 * Shared state of the core loading pipeline: the engine hub, the engine fixed at 2, the download
 * and install listeners bound back to this state, the loading flag, the pending listeners and the
 * extras. notifyFailure ends a load by clearing loading, failing every pending listener and
 * starting a new list.
 */
package app.core;

import android.os.Bundle;

import engine.EngineHub;
import global.sud.op.runtime.core.SUDRT;
import manager.ManagerProvider;

import java.util.ArrayList;

final public class CoreState {
    public final EngineHub manager;
    public final int engine;
    public final CoreDownloadListener downloadListener;
    public final CoreInstallListener installListener;
    public boolean loading;
    public ArrayList pendingListeners;
    /**
     * extras is not set by the constructor; it is passed to RuntimeLoader.loadCore, so it must be assigned
     * before the install check or install completes.
     */
    public Bundle extras;

    public CoreState() {
        // The EngineHub is read from ManagerProvider at construction, so the provider must be
        // ready before CoreStateHolder is first used.
        this.manager = ManagerProvider.getInstance().manager;
        this.engine = 2;
        this.downloadListener = new CoreDownloadListener(this);
        this.installListener = new CoreInstallListener(this);
        this.pendingListeners = new ArrayList();
    }

    public static void notifyFailure(CoreState coreState, Throwable th) {
        synchronized (coreState) {
            coreState.loading = false;
            ArrayList listeners = coreState.pendingListeners;
            for (int index = 0, size = listeners.size(); index < size; index++) {
                ((SUDRT.CoreLoadListener) listeners.get(index)).onFailure(th);
            }
            // A new list is assigned after the loop, so the listeners just failed are not kept for
            // a later result.
            coreState.pendingListeners = new ArrayList();
        }
    }
}
