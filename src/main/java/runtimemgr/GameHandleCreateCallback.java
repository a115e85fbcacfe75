/*
 * Receives the outcome of asynchronously creating a game handle for a GameHost. On success it
 * stores the handle, mounts its view, attaches the state, custom-command and optional
 * audio-options listeners, refreshes the host, and starts the game if autoStart is set. On failure
 * it only clears the loading flag and logs the error, so the host is left without a handle.
 */
package runtimemgr;

import implementation.GameHandleAdapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameHandle;

public final class GameHandleCreateCallback implements SUDRT.GameHandleCreateListener {
    public final GameHost game;

    public GameHandleCreateCallback(GameHost host) {
        this.game = host;
    }

    @Override
    public void onSuccess(SUDRTGameHandle handle) {
        GameHost host = this.game;
        host.loading = false;
        host.gameHandle = handle;
        ((ViewGroup) host.container).addView(handle.getGameView(), 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handle.setGameStateListener(host.stateListener);
        host.refresh(host.context);

        ((GameHandleAdapter) handle).delegate.setCustomCommandListener(new CustomCommandCallback(host));
        if (host.audioOptionsEnabled) {
            handle.getGameAudioSession().setGameQueryAudioOptionsListener(host.queryAudioListener);
        }
        // Starting comes last, so the handle is stored and every listener is attached before the
        // game runs.
        if (host.autoStart) {
            host.start();
        }
    }

    @Override
    public void onFailure(Throwable th) {
        this.game.loading = false;
        LogUtils.file("CocosRealSudFSTAPPImpl", "createGameHandle fail:" + LogUtils.getErrorInfo(th));
    }
}
