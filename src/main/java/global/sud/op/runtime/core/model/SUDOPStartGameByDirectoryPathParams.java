/*
 * Input for starting a game from a local package directory, together with the game id, version,
 * CPID, group id and the current Activity context.
 */
package global.sud.op.runtime.core.model;

import android.content.Context;

public class SUDOPStartGameByDirectoryPathParams {
    /**
     * 本地游戏包路径
     */
    public String directoryPath;

    /**
     * 游戏ID
     */
    public String gameId;

    /**
     * 版本号
     */
    public String version;

    /**
     * CPID
     */
    public String appCPId;

    /**
     * Group ID
     */
    public String appGroupId;

    /**
     * 当前Activity上下文
     */
    public Context context;
}
