/*
 * Takes the wrapped client's legacy user identity result, extracts legacy_user_identity, and
 * exchanges it with ServerApi using the game's gameId, with StringCallback delivering the
 * final string to the login callback.
 */
package bridge;

import api.ServerApi;

import global.sud.gi.asr.base.StringLog;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.SUDOPStateHandle;

import org.json.JSONObject;

/**
 * 登录 api 回调
 */
public final class LoginStateHandle implements SUDOPStateHandle {

  public final ClientCallbackImpl owner;
  public final SUDClientCallback.LoginCallback callback;

  public LoginStateHandle(ClientCallbackImpl owner, SUDClientCallback.LoginCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void failure(int retCode, String retMsg) {
    LogUtils.file("SUDOPClientManager",
      "SUDOPWrappedClient onGetLegacyUserIdentity failure retCode:" + retCode + " retMsg:" + retMsg);

    callback.onFail(retCode, retMsg);
  }

  @Override
  public void success(String dataJson) {
    StringLog.file("SUDOPWrappedClient onGetLegacyUserIdentity success dataJson:", dataJson, "SUDOPClientManager");

    String legacyUserIdentity;
    try {
      JSONObject data = new JSONObject(dataJson);
      // getString throws if the key is missing, so an absent field fails the login just as
      // malformed JSON does.
      legacyUserIdentity = data.getString("legacy_user_identity");
    } catch (Exception e) {
      e.printStackTrace();
      // Errors reach the caller as code -1 and the exchange is not attempted.
      callback.onFail(-1, "error:" + e);
      return;
    }

    ServerApi.instance.exchangeUserIdentity(owner.owner.gameHandle.gameId, legacyUserIdentity, new StringCallback(this));
  }
}
