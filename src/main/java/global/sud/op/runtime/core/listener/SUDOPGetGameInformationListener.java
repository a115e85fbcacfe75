package global.sud.op.runtime.core.listener;

import global.sud.op.runtime.core.model.SUDOPGameInformationModel;

/**
 * 监听获取游戏信息的结果
 */
public interface SUDOPGetGameInformationListener {

  /**
   * 获得游戏信息成功后回调
   *
   * @param game 游戏信息模型
   */
  void onSuccess(SUDOPGameInformationModel game);

  /**
   * @param code      错误码
   * @param errorInfo 错误信息
   */
  void onFailure(int code, String errorInfo);
}
