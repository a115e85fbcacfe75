/*
 * Listens to the game handle's state changes and logs each transition with readable names. It
 * fires the start listener's success once, when the game reaches a running state after the package
 * has loaded. preStateChange does nothing, and failed transitions are only logged.
 */
package starter;

import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameHandle;

import app.text.Texts;

public final class GameStateCallback implements SUDRTGameHandle.GameStateChangeListener {

    public final GameStarter starter;

    public GameStateCallback(GameStarter starter) {
        this.starter = starter;
    }

    @Override
    public void preStateChange(int fromState, int toState) {
    }

    @Override
    public void onStateChanged(int fromState, int toState) {
        // States 0 to 3 map to names; any other value is passed to Texts.concat with the
        // "UNKNOW:" text.
        String message = "onStateChanged fromState:" +
                (fromState == 0 ? "UNAVAILABLE" :
                        (fromState == 1 ? "WAITING" :
                                (fromState == 2 ? "RUNNING" :
                                        (fromState == 3 ? "PLAYING" : Texts.concat(fromState, "UNKNOW:")))))
                + " state:" +
                (toState == 0 ? "UNAVAILABLE" :
                        (toState == 1 ? "WAITING" :
                                (toState == 2 ? "RUNNING" :
                                        (toState == 3 ? "PLAYING" : Texts.concat(toState, "UNKNOW:")))));
        SudLogger.e(GameStarter.TAG, message);
        LogUtils.file("StartGameProxy", message);
        // Success needs toState 2 or 3, loaded set by FsmGameCallback, and a stored handle.
        // gameStarted stops a later move such as 2 then 3 from reporting again. Progress 100 is
        // sent before onSuccess.
        if (!starter.gameStarted && (toState == SUDRTGameHandle.GAME_STATE_RUNNING || toState == SUDRTGameHandle.GAME_STATE_PLAYING) && starter.loaded && starter.gameHandle != null) {
            starter.gameStarted = true;
            starter.reportProgress(100);
            if (starter.listener != null) {
                starter.listener.onSuccess(starter.params.gameId, starter.gameHandle);
            }
        }
    }

    @Override
    public void onFailure(int fromState, int toState, Throwable e) {
        SudLogger.e(GameStarter.TAG, "game state change failed: from=" + fromState + " to=" + toState + " error=" + e.getMessage());
        LogUtils.file("StartGameProxy", "game state change failed: from=" + fromState + " to=" + toState + " error=" + e.getMessage());
    }
}
