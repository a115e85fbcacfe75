/*
 * Relays a wrapped client choose-image result to a common callback, passing failures through and
 * parsing success data as JSON.
 */
package bridge;

import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.SUDOPStateHandle;

import org.json.JSONObject;

public final class ChooseImageStateHandle implements SUDOPStateHandle {

  public final SUDClientCallback.CommonCallback callback;

  public ChooseImageStateHandle(SUDClientCallback.CommonCallback callback) {
    this.callback = callback;
  }

  @Override
  public void failure(int retCode, String retMsg) {
    callback.onFail(retCode, retMsg);
  }

  @Override
  public void success(String dataJson) {
    JSONObject data;
    try {
      data = new JSONObject(dataJson);
    } catch (Exception e) {
      // Unlike the image save handler, unparseable data is reported as failure -1 rather than as
      // an empty object.
      callback.onFail(-1, "wrappedClient chooseImage handle call success error:" + e);
      return;
    }

    callback.onSuccess(data);
  }
}
