/*
 * Input for pre-starting a game from a remote download address.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPPreStartGameByUrlParams {
    /**
     * 远程游戏下载地址
     */
    public String url;
}
