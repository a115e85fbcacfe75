/*
 * Relays a wrapped client payment result: it reports the outcome to ServerApi under the order's
 * trade number, then forwards it to the PaymentCallback's common callback, parsing the JSON on
 * success.
 */
package bridge;

import api.ServerApi;

import global.sud.base.utils.ErrorLogHelper;
import global.sud.gi.asr.base.StringLog;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDOPStateHandle;

import model.GameSignInfo;

import org.json.JSONObject;

public final class PaymentStateHandle implements SUDOPStateHandle {

  public final PaymentCallback callback;
  public final GameSignInfo signInfo;

  public PaymentStateHandle(PaymentCallback callback, GameSignInfo signInfo) {
    this.callback = callback;
    this.signInfo = signInfo;
  }

  @Override
  public void failure(int retCode, String retMsg) {
    LogUtils.file("SUDOPClientManager",
      "SUDOPWrappedClient requestPayment failure retCode:" + retCode + " retMsg:" + retMsg);
    // Uses NullCallback, so the server reply is ignored and the caller is failed regardless.
    ServerApi.instance.reportPayment(signInfo.tradeNo, retCode, retMsg, new NullCallback());
    callback.commonCallback.onFail(retCode, retMsg);
  }

  @Override
  public void success(String dataJson) {
    StringLog.file("SUDOPWrappedClient requestPayment success dataJson:", dataJson, "SUDOPClientManager");
    // Code 0 is reported before parsing, so it is sent even if the JSON then fails to parse.
    ServerApi.instance.reportPayment(signInfo.tradeNo, 0, "", new NullCallback());
    JSONObject data;
    try {
      data = new JSONObject(dataJson);
    } catch (Exception e) {
      ErrorLogHelper.logError(e, new StringBuilder("requestPayment error:"), "SUDOPClientManager");
      // Parse errors reach the caller as code -1 with the exception text.
      callback.commonCallback.onFail(-1, "error:" + e);
      return;
    }

    callback.commonCallback.onSuccess(data);
  }
}
