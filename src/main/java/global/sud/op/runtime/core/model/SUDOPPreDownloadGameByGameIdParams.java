/*
 * Input for pre-downloading a game identified only by its game id.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPreDownloadGameByGameIdParams {
    /**
     * 游戏ID
     */
    public String gameId;
}
