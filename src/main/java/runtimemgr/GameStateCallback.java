/*
 * Reacts to game-handle state transitions. It logs each change with readable names, stores the new
 * state on the GameHost, clears its pending flag and refreshes it. It then tells an optional
 * observer whether the game became active. Failed transitions are only logged, and the host is
 * left as it was.
 */
package runtimemgr;

import gamestate.StateObserver;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameHandle;

public final class GameStateCallback implements SUDRTGameHandle.GameStateChangeListener {
    public final GameHost game;

    public GameStateCallback(GameHost host) {
        this.game = host;
    }

    @Override
    public void preStateChange(int from, int to) {
    }

    @Override
    public void onStateChanged(int from, int to) {
        String suffixFrom;
        StringBuilder stringBuilderFrom = new StringBuilder("onStateChanged from:");
        // Codes 0 to 3 map to names for the log only; any other code keeps its number, for example
        // 5 logs as "UNKNOW:5".
        if (from == 0) {
            suffixFrom = "UNAVAILABLE";
        } else if (from == 1) {
            suffixFrom = "WAITING";
        } else if (from == 2) {
            suffixFrom = "RUNNING";
        } else if (from == 3) {
            suffixFrom = "PLAYING";
        } else {
            suffixFrom = "UNKNOW:" + from;
        }
        stringBuilderFrom.append(suffixFrom).append(" to:");
        String suffixTo;
        if (to == 0) {
            suffixTo = "UNAVAILABLE";
        } else if (to == 1) {
            suffixTo = "WAITING";
        } else if (to == 2) {
            suffixTo = "RUNNING";
        } else if (to == 3) {
            suffixTo = "PLAYING";
        } else {
            suffixTo = "UNKNOW:" + to;
        }
        stringBuilderFrom.append(suffixTo);

        LogUtils.file("CocosRealSudFSTAPPImpl", stringBuilderFrom.toString());
        GameHost host = this.game;
        host.state = to;
        // Clearing pending before refresh lets the refreshed host reflect that the requested
        // transition has finished.
        host.pending = Boolean.FALSE;
        host.refresh(host.context);
        StateObserver stateObserver = this.game.stateNotifier;
        // The observer is optional. With none set, the transition still updates the host.
        if (stateObserver != null) {
            // RUNNING and PLAYING count as active states
            if (to == SUDRTGameHandle.GAME_STATE_RUNNING || to == SUDRTGameHandle.GAME_STATE_PLAYING) {
                stateObserver.onActive();
            } else {
                stateObserver.onInactive();
            }
        }
    }

    @Override
    public void onFailure(int from, int to, Throwable th) {
        StringBuilder sb = new StringBuilder();
        // A null message is appended as the text "null".
        sb.append("game state change failed: from=").append(from)
                .append(" to=").append(to).append(" error=").append(th.getMessage());
        LogUtils.file("CocosRealSudFSTAPPImpl", sb.toString());
    }
}
