/*
 * Input for starting a game identified only by its game id.
 */
package global.sud.op.runtime.core.model;

public class SUDOPStartGameByGameIdParams {
    /**
     * 游戏ID
     */
    public String gameId;
}
