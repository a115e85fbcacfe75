/*
 * Holds custom command handlers and registers itself with the command source's delegate through a
 * CustomCommandListenerAdapter when built.
 */
package bridge;

import gameapi.GameController;

import callback.PayloadHandler;

import implementation.CustomCommandListenerAdapter;
import implementation.GameHandleAdapter;

import java.util.ArrayList;

/**
 * 自定义指令监听调度器
 */
public final class ListenerRegistry {

  public final ArrayList<PayloadHandler> listeners;

  public ListenerRegistry(GameController source) {
    this.listeners = new ArrayList<>();
    ((GameHandleAdapter) source).delegate.setCustomCommandListener(new CustomCommandListenerAdapter(this));
  }

  /**
   * Synchronized and skips handlers already listed, so duplicates are never added.
   */
  public synchronized void register(PayloadHandler listener) {
    if (listeners.contains(listener)) return;
    listeners.add(listener);
  }
}
