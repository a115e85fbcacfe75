/*
 * Forwards the game's exit query, a title and a result string, to the public listener unchanged.
 * With no null check, a missing listener fails on the first query.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class QueryExitListenerAdapter implements GameHandle.ExitQueryListener {
  public final SUDRTGameHandle.GameQueryExitListener listener;
  
  public QueryExitListenerAdapter(SUDRTGameHandle.GameQueryExitListener listener) {
    this.listener = listener;
  }
  
  @Override public final void onQueryExit(String title, String queryResult) {
    listener.onQueryExit(title, queryResult);
  }
}
