/*
 * Receives the runtime's answer to a game-handle request. On success it stores the handle on the
 * shared GameStarter and wires the frame, state and view listeners into it. It then adds start
 * options, runs the inner handle through create, start and play, and posts the attaching of its
 * view to the UI thread. On failure it logs the error and reports code -1 to the start listener.
 */
package starter;

import android.os.Bundle;
import android.view.View;

import app.listener.GameHandleWrapper;

import global.sud.gi.base.ThreadUtils;
import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.model.SUDOPGameInfo;
import global.sud.op.runtime.core.model.SUDOPGamePathType;

public final class GameHandleCallback implements SUDRT.GameHandleCreateListener {

    public final SUDOPGameInfo gameInfo;
    public final GameStarter starter;

    public GameHandleCallback(GameStarter starter, SUDOPGameInfo gameInfo) {
        this.starter = starter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onSuccess(SUDRTGameHandle gameHandle) {
        // destroy() only releases a handle already stored on the starter, so a handle that arrives
        // after destroy is released here.
        if (starter.destroyed) {
            gameHandle.destroy();
            return;
        }

        // The cast assumes the runtime returns a GameHandleWrapper; any other SUDRTGameHandle throws
        // ClassCastException here.
        starter.gameHandle = (GameHandleWrapper) gameHandle;
        if (starter.listener != null) {
            starter.listener.onCreated(gameHandle, gameInfo);
        }
        starter.gameHandle.pendingDrawFrame = new DrawFrameCallback(this);
        starter.gameHandle.launchInfo = starter.params;
        starter.gameHandle.gameView = starter.gameView;
        starter.gameHandle.stateCallback = starter.gameStateCallback;
        Bundle gameOptions = starter.gameHandle.launchOptions;
        if (gameOptions == null) {
            gameOptions = new Bundle();
        }
        // For directory launches, path holds the directory path, so it is passed on as the
        // package content path.
        if (starter.params.pathType != null && starter.params.pathType == SUDOPGamePathType.DIR) {
            gameOptions.putString("rt_package_content_path", starter.params.path);
        }
        starter.gameHandle.setGameStartOptions(starter.params.gameId, gameOptions);

        starter.gameHandle.innerHandle.create();
        starter.gameHandle.innerHandle.start("");
        starter.gameHandle.innerHandle.play();
        View childView = starter.gameHandle.innerHandle.getGameView();

        // The view is attached on the UI thread after 5 ms; GameViewAttacher checks destroyed
        // again then, because destroy may run in between.
        ThreadUtils.postDelayedUITask(new GameViewAttacher(this, childView), 5L);
    }

    @Override
    public void onFailure(Throwable e) {
        String errorMsg = "createGameHandle fail:" + LogUtils.getErrorInfo(e);
        SudLogger.e(GameStarter.TAG, errorMsg);
        LogUtils.file("StartGameProxy", errorMsg);

        if (starter.listener != null) {
            starter.listener.onFailure(-1, e + "");
        }
    }
}
