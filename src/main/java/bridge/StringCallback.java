/*
 * Final login step: the exchanged identity arrives as a String and goes to the LoginStateHandle's
 * login callback.
 */
package bridge;

import callback.MetaCallback;

public final class StringCallback implements MetaCallback {

  public final LoginStateHandle handle;

  public StringCallback(LoginStateHandle handle) {
    this.handle = handle;
  }

  @Override
  public void onFailure(int code, String msg) {
    handle.callback.onFail(code, "error code:" + code + " msg:" + msg);
  }

  @Override
  public void onSuccess(Object data) {
    String groupCode = (String) data;
    handle.callback.onSuccess(groupCode);
  }
}
