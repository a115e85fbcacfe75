/*
 * Takes a GameSignInfo delivered as a MetaCallback result and asks the session's wrapped client to
 * pay with its trade number, sign data and signature.
 */
package bridge;

import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.wrapped.SUDOPRequestPaymentParams;

import model.GameSignInfo;

import callback.MetaCallback;

public final class PaymentCallback implements MetaCallback {

  public final ClientCallbackImpl host;
  public final SUDClientCallback.CommonCallback commonCallback;

  public PaymentCallback(ClientCallbackImpl host, SUDClientCallback.CommonCallback commonCallback) {
    this.host = host;
    this.commonCallback = commonCallback;
  }

  @Override
  public void onFailure(int code, String msg) {
    commonCallback.onFail(code, "error code:" + code + " msg:" + msg);
  }

  @Override
  public void onSuccess(Object data) {
    GameSignInfo signInfo = (GameSignInfo) data;
    SUDOPWrappedClient client = host.owner.gameHandle.wrappedClient;
    // The game's wrapped client may be unset; then the caller fails with -1 and no payment is
    // requested.
    if (client == null) {
      commonCallback.onFail(-1, "registerExtendedClient is not called");
      return;
    }

    SUDOPRequestPaymentParams params = new SUDOPRequestPaymentParams();
    params.sudTradeNo = signInfo.tradeNo;
    params.signData = signInfo.signData;
    params.signature = signInfo.signature;

    // The state handle gets this object and the sign info to report by trade number and reach
    // commonCallback.
    client.requestPayment(new PaymentStateHandle(this, signInfo), params);
  }
}
