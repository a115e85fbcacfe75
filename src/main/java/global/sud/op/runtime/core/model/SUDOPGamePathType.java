package global.sud.op.runtime.core.model;

/**
 * 游戏加载类型
 */
public enum SUDOPGamePathType {

    /**
     * 外部游戏包文件
     */
    FILE,

    /**
     * 游戏解压目录
     */
    DIR,

    /**
     * 外部游戏包下载地址
     */
    URL,

    /**
     * 游戏标识
     */
    SIGNATURE,

    /**
     * 游戏ID
     */
    GAME_ID,
}
