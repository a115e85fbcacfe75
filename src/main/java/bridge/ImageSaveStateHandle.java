/*
 * Relays the outcome of saveImageToPhotosAlbum to a common callback, logging both outcomes to the
 * client manager log.
 */
package bridge;

import global.sud.gi.asr.base.StringLog;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.SUDOPStateHandle;

import org.json.JSONObject;

public final class ImageSaveStateHandle implements SUDOPStateHandle {

  public final SUDClientCallback.CommonCallback callback;

  public ImageSaveStateHandle(SUDClientCallback.CommonCallback callback) {
    this.callback = callback;
  }

  @Override
  public void failure(int retCode, String retMsg) {
    LogUtils.file("SUDOPClientManager",
      "SUDOPWrappedClient saveImageToPhotosAlbum failure retCode:" + retCode + " retMsg:" + retMsg);

    // Failure codes and messages pass through unchanged.
    callback.onFail(retCode, retMsg);
  }

  @Override
  public void success(String dataJson) {
    StringLog.file("SUDOPWrappedClient saveImageToPhotosAlbum success dataJson:", dataJson, "SUDOPClientManager");
    JSONObject data;
    try {
      data = new JSONObject(dataJson);
    } catch (Exception e) {
      // Unparseable success data is replaced by an empty JSONObject, so this path always ends in
      // onSuccess and never in onFail.
      data = new JSONObject();
    }

    callback.onSuccess(data);
  }
}
