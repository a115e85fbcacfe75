/*
 * Holds one state-change notify listener as a final reference and nothing else.
 */
package runtimemgr;

import global.sud.gi.core.ISUDListenerNotifyStateChange;

public final class StateChangeHolder {
    public final ISUDListenerNotifyStateChange listener;

    public StateChangeHolder(ISUDListenerNotifyStateChange listener) {
        this.listener = listener;
    }
}
