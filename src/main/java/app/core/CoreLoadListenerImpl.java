/*
 * Final step of a core load. On success it clears the loading flag, passes the core handle to
 * every pending listener and then empties the list. Failures go to CoreState.notifyFailure.
 */
package app.core;

import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;

import java.util.ArrayList;

final public class CoreLoadListenerImpl implements SUDRT.CoreLoadListener {
    public final CoreState state;

    public CoreLoadListenerImpl(CoreState coreState) {
        this.state = coreState;
    }

    @Override
    public final void onSuccess(SUDRTGameCoreHandle coreHandle) {
        CoreState state = this.state;
        // Clearing loading, notifying and replacing pendingListeners all happen under the
        // CoreState monitor, the same one notifyFailure and the progress loop take.
        synchronized (state) {
            state.loading = false;
            ArrayList listeners = state.pendingListeners;
            for (int index = 0, size = listeners.size(); index < size; index++) {
                ((SUDRT.CoreLoadListener) listeners.get(index)).onSuccess(coreHandle);
            }
            state.pendingListeners = new ArrayList();
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        CoreState.notifyFailure(this.state, error);
    }
}
