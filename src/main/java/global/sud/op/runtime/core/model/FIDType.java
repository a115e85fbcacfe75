package global.sud.op.runtime.core.model;

/**
 * 游戏 FID 类型
 */
public enum FIDType {

  /**
   * 检查 MD5 值
   */
  MD5,

  /**
   * 检查 CRC32 值
   */
  CRC32,

  /**
   * 检查 SHA1 值
   */
  SHA1,

  /**
   * 检查 SHA256 值
   */
  SHA256,
}
