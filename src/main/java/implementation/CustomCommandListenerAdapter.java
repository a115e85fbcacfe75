/*
 * Dispatches custom commands from the runtime to the handlers in a ListenerRegistry, in list order,
 * until one claims the command. The asynchronous path asks handleCommand and the synchronous path
 * asks handleCommandSync. Both pass the command string stored under key "0", the wrapped result
 * and the full params bundle.
 */
package implementation;

import android.os.Bundle;

import global.sud.runtime.GameHandle;
import callback.PayloadHandler;
import bridge.ListenerRegistry;

import java.util.ArrayList;

public final class CustomCommandListenerAdapter implements GameHandle.CustomCommandListener {

  public final ListenerRegistry handlers;

  public CustomCommandListenerAdapter(ListenerRegistry handlers) {
    this.handlers = handlers;
  }

  /**
   * The first handler to return true owns the reply and the walk stops. If none claims the
   * command, success is sent through the delegate, so the runtime always gets an answer. For
   * example, with three handlers where the second returns true, the third is never asked and no
   * default success is sent.
   */
  @Override public final void onCallCustomCommand(GameHandle.CustomCommandResult result, Bundle params) {
    ActionCallbackAdapter callback = new ActionCallbackAdapter(result);
    String command = params.getString("0");
    ArrayList<PayloadHandler> listeners = handlers.listeners;
    int i = 0;
    // params must be non-null. The size is read once, so a handler added during dispatch is not
    // visited in this call.
    int size = listeners.size();
    
    while (i < size) {
      PayloadHandler item = listeners.get(i);
      i = i + 1;
      if (item.handleCommand(command, callback, params)) {
        return;
      }
    }
    callback.delegate.success();
  }

  /**
   * Same walk as the asynchronous path, but each handler is asked through handleCommandSync.
   * Unclaimed commands also end with a default success.
   */
  @Override public final void onCallCustomCommandSync(GameHandle.CustomCommandResult result, Bundle params) {
    ActionCallbackAdapter callback = new ActionCallbackAdapter(result);
    String command = params.getString("0");
    ArrayList<PayloadHandler> listeners = handlers.listeners;
    int i = 0;
    int size = listeners.size();
    
    while (i < size) {
      PayloadHandler item = listeners.get(i);
      i = i + 1;
      if (item.handleCommandSync(command, callback, params)) {
        return;
      }
    }
    callback.delegate.success();
  }
}
