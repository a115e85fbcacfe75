/*
 * Wraps a GameHandle.CustomCommandResult as an ActionCallback, keeping it in the public delegate
 * field.
 */
package implementation;

import gameapi.ActionCallback;
import global.sud.runtime.GameHandle;

public final class ActionCallbackAdapter implements ActionCallback {
    public final GameHandle.CustomCommandResult delegate;

    public ActionCallbackAdapter(GameHandle.CustomCommandResult delegate) {
        this.delegate = delegate;
    }

}
