package global.sud.op.runtime.core.listener;

/**
 * 下载游戏的回调
 */
public interface SUDOPPreDownloadGameListener {

  /**
   * 下载成功后回调
   */
  void onSuccess(String rtGameApi);

  /**
   * @param code      错误码
   * @param errorInfo 下载失败的错误信息
   */
  void onFailure(int code, String errorInfo);
}
