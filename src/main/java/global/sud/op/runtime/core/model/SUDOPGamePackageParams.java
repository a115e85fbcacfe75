package global.sud.op.runtime.core.model;

/**
 * 游戏包所有附加参数
 */
public class SUDOPGamePackageParams {

  /**
   * 游戏 FID，游戏包的标识
   */
  public String fid;

  /**
   * FID Type
   */
  public FIDType fidType;

  /**
   * Game Version
   */
  public String version;

  /**
   * CPID
   */
  public String appCPID;

  /**
   * Group ID
   */
  public String appGroupID;

  /**
   * Game ID
   */
  public String appGameID;
}
