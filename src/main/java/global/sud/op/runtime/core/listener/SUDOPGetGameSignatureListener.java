package global.sud.op.runtime.core.listener;

/**
 * 监听获取游戏标识的结果
 */
public interface SUDOPGetGameSignatureListener {

  /**
   * 获得游戏标识成功后回调
   *
   * @param gameSignature 游戏标识
   */
  void onSuccess(String gameSignature);

  /**
   * @param code      错误码
   * @param errorInfo 错误信息
   */
  void onFailure(int code, String errorInfo);
}
