/*
 * Custom-command listener that a GameHost's game handle gets when it is created. The host handles
 * no command, so each call, asynchronous or synchronous, is answered with success.
 */
package runtimemgr;

import android.os.Bundle;

import global.sud.runtime.GameHandle;

public final class CustomCommandCallback implements GameHandle.CustomCommandListener {
    public final GameHost game;

    public CustomCommandCallback(GameHost host) {
        this.game = host;
    }

    @Override
    public void onCallCustomCommand(GameHandle.CustomCommandResult result, Bundle options) {
        result.success();
    }

    @Override
    public void onCallCustomCommandSync(GameHandle.CustomCommandResult result, Bundle options) {
        result.success();
    }
}
