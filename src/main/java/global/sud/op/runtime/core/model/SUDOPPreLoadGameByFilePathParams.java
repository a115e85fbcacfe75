/*
 * Input for preloading a game from a full local package file path.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPreLoadGameByFilePathParams {
    /**
     * 本地游戏包全路径
     */
    public String filePath;
}
