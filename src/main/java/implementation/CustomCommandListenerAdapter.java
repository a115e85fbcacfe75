/*
 * Dispatches custom commands from the runtime to the handlers in a ListenerRegistry, in list order,
 * until one claims the command. The asynchronous path asks handleOpen and the synchronous path
 * asks handleClose. Both pass the command string stored under key "0", the wrapped result and the
 * full params bundle.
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
    ListenerRegistry handlers = this.handlers;
    ArrayList<PayloadHandler> listeners;
    
    PayloadHandler item;
    ActionCallbackAdapter result2;
    result2 = new ActionCallbackAdapter(result);
    String str;
    str = params.getString("0");
    listeners = handlers.listeners;
    int i;
    int size;
    i = 0;
    // params must be non-null. The size is read once, so a handler added during dispatch is not
    // visited in this call.
    size = listeners.size();
    
    while(i < size) {
      item = listeners.get(i);
      i = i + 1;
      if (item.handleOpen(str, result2, params)) {
        return;
      }
    }
    result2.delegate.success();
  }

  /**
   * Same walk as the asynchronous path, but each handler is asked through handleClose. Unclaimed
   * commands also end with a default success.
   */
  @Override public final void onCallCustomCommandSync(GameHandle.CustomCommandResult result, Bundle params) {
    ListenerRegistry handlers = this.handlers;
    ArrayList<PayloadHandler> listeners;
    
    PayloadHandler item;
    ActionCallbackAdapter result2;
    result2 = new ActionCallbackAdapter(result);
    String str;
    str = params.getString("0");
    listeners = handlers.listeners;
    int i;
    int size;
    i = 0;
    size = listeners.size();
    
    while (i < size) {
      item = listeners.get(i);
      i = i + 1;
      if (item.handleClose(str, result2, params)) {
        return;
      }
    }
    result2.delegate.success();
  }
}
