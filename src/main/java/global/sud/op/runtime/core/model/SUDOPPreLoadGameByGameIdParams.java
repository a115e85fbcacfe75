/*
 * Input for preloading a game identified only by its game id.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPreLoadGameByGameIdParams {
    /**
     * 游戏ID
     */
    public String gameId;
}
