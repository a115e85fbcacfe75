/*
 * Everything needed to pre-download a game from a URL. It holds the package FID and the FIDType
 * that names its checksum kind, plus version, CPID, group id, game id and the calling Activity
 * context.
 */
package global.sud.op.runtime.core.model;

import android.content.Context;

public class SUDOPPreDownloadGameByUrlParams {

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
     * 游戏ID
     */
    public String gameId;

    /**
     * 当前Activity上下文
     */
    public Context context;
}
