/*
 * Carries the game id used to request that game's signature.
 */
package global.sud.op.runtime.core.model;

public class SUDOPGetGameSignatureParams {

    /**
     * 游戏ID
     */
    public String gameId;
}
