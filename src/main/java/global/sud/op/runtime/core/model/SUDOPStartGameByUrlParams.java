/*
 * Everything needed to start a game from a URL. It holds the package FID and the FIDType that
 * names its checksum kind, plus game id, version, CPID, group id and the calling Activity context.
 */
package global.sud.op.runtime.core.model;

import android.content.Context;

public class SUDOPStartGameByUrlParams {

    /**
     * 远程文件下载地址
     */
    public String url;

    /**
     * FID，游戏包的标识
     */
    public String fid;

    /**
     * FID Type
     */
    public FIDType fidType;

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
