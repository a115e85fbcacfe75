/*
 * Receives the outcome of pre-starting a game. On success it gets a task id and the
 * SUDRTGameHandleProvider for that game; otherwise it gets an error code and message.
 */
package global.sud.op.runtime.core.listener;

import global.sud.op.runtime.core.SUDRTGameHandleProvider;

public interface SUDOPPreStartGameListener {

  /**
   * 预启动游戏成功后回调
   *
   * @param taskId 任务id
   *
   * @param sudrtGameHandleProvider 游戏句柄Provider
   */
  void onSuccess(String taskId, SUDRTGameHandleProvider sudrtGameHandleProvider);

  /**
   * @param code      错误码
   * @param error_msg 错误信息
   */
  void onFailure(int code, String error_msg);
}
