/*
 * Input for preloading a game from a URL, tagged with game id and version.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPreLoadGameByUrlParams {
    /**
     * 远程文件下载地址
     */
    public String url;

    /**
     * 游戏ID
     */
    public String gameId;

    /**
     * 版本号
     */
    public String version;
}
