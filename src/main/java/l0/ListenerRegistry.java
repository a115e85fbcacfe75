/*
 * Holds custom command handlers and registers itself with the command source's delegate through a
 * ListenerAdapter when built.
 */
package l0;

import bridge.CommandSource;

import callback.PayloadHandler;

import implementation.ListenerAdapter;
import implementation.ListenerHost;

import java.util.ArrayList;

/**
 * 自定义指令监听调度器
 */
public final class ListenerRegistry {

  public final ArrayList listeners;

  public ListenerRegistry(CommandSource source) {
    this.listeners = new ArrayList<>();
    ((ListenerHost) source).delegate.setCustomCommandListener(new ListenerAdapter(this));
  }

  /**
   * Synchronized and skips handlers already listed, so duplicates are never added.
   */
  public synchronized void register(PayloadHandler listener) {
    if (listeners.contains(listener)) return;
    listeners.add(listener);
  }
}
