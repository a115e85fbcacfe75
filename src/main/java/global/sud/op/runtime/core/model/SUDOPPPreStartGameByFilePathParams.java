/*
 * Input for pre-starting a game from a full local package file path.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPPreStartGameByFilePathParams {
    /**
     * 本地游戏包全路径
     */
    public String filePath;
}
