/*
 * Input for pre-starting a game from an already unpacked local directory.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPPreStartGameByDirectoryPathParams {
    /**
     * 本地的游戏解压目录路径
     */
    public String directoryPath;
}
