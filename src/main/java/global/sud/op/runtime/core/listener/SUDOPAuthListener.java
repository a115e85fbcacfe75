/*
 * Callback pair that reports an auth step's success, or its failure with code and message.
 */
package global.sud.op.runtime.core.listener;

public interface SUDOPAuthListener {

  void onSuccess();

  /**
   * @param code error code
   * @param msg error msg
   */
  void onFailure(int code, String msg);
}
