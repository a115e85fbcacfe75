package global.sud.op.runtime.core.model;

/**
 * 小游戏信息结构体
 */
public class SUDOPGameInfo {

  /**
   * 游戏横纵屏
   */
  public String deviceOrientation;

  /**
   * 小游戏包版本号
   */
  public String codeVersion;
}
