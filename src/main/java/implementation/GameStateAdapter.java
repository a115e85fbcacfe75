/*
 * GameHandleAdapter's constructor registers this adapter as the GameHandle's state listener. It
 * forwards state events to whatever listener is stored in GameHandleAdapter.stateListener at the
 * moment each event arrives. Because the field is read on every call, the caller can set or
 * replace its listener after the handle exists. Events that arrive while the field is null are
 * dropped. The engine reports a move as (new state, old state) and the SDK listener takes
 * (from, to), so the two state arguments change places here.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class GameStateAdapter implements GameHandle.GameStateListener {
    public final GameHandleAdapter handleAdapter;

    public GameStateAdapter(GameHandleAdapter handleAdapter) {
        this.handleAdapter = handleAdapter;
    }

    @Override
    public void preStateChange(int to, int from){
        // The field is copied into a local once, so the null check and the call use the same
        // listener even if it is replaced in between.
        SUDRTGameHandle.GameStateChangeListener stateListener = handleAdapter.stateListener;
        if (stateListener == null) {
            return;
        }
        stateListener.preStateChange(from, to);
    }
    @Override
    public void onStateChanged(int state, int oldState) {
        SUDRTGameHandle.GameStateChangeListener stateListener = handleAdapter.stateListener;
        if (stateListener == null) {
            return;
        }
        stateListener.onStateChanged(oldState, state);
    }

    @Override
    public void onFailure(int state, int reason, Throwable th) {
        SUDRTGameHandle.GameStateChangeListener stateListener = handleAdapter.stateListener;
        if (stateListener == null) {
            return;
        }
        stateListener.onFailure(state, reason, th);
    }
}
