/*
 * Lifecycle hook that GameStarter.start sets on the SUDOPGameView. It logs window attach and
 * detach with the current gameId under the StartGameProxy tag and changes no state.
 */
package starter;

import global.sud.gi.asr.base.LogHelper;
import global.sud.gi.core.view.SUDGameViewLifecycleListener;

public final class GameViewLifecycleListener implements SUDGameViewLifecycleListener {

    public final GameStarter starter;

    public GameViewLifecycleListener(GameStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAttachedToWindow() {
        LogHelper.appendAndLog(new StringBuilder("onAttachedToWindow gameId:"), starter.params.gameId, "StartGameProxy");
    }

    @Override
    public void onDetachedFromWindow() {
        LogHelper.appendAndLog(new StringBuilder("onDetachedFromWindow gameId"), starter.params.gameId, "StartGameProxy");
    }
}
