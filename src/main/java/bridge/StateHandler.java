/*
 * Forwards a wrapped client state result to the delegate of an ActionCallbackAdapter passed in as an
 * ActionCallback.
 */
package bridge;

import gameapi.ActionCallback;

import global.sud.op.runtime.core.SUDOPStateHandle;

import implementation.ActionCallbackAdapter;

public final class StateHandler implements SUDOPStateHandle {

  public final ActionCallback callback;

  public StateHandler(ActionCallback callback) {
    this.callback = callback;
  }

  /**
   * Code and message merge into one string, e.g. code 3 and message busy give busy(3).
   */
  @Override
  public void failure(int retCode, String retMsg) {
    ((ActionCallbackAdapter) callback).delegate.failure(retMsg + "(" + retCode + ")");
  }

  @Override
  public void success(String dataJson) {
    ((ActionCallbackAdapter) callback).delegate.pushResult(dataJson);
    ((ActionCallbackAdapter) callback).delegate.success();
  }
}
