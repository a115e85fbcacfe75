package global.sud.op.runtime.core.listener;

/**
 * 反初始化SDK的回调
 */
public interface SUDOPUninitSDKListener {

  /**
   * 反初始化成功时回调
   */
  void onSuccess();

  /**
   * @param code      错误码
   * @param errorInfo 错误信息
   */
  void onFailure(int code, String errorInfo);
}
