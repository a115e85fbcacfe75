/*
 * Input for preloading a game identified by its game signature string.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPreLoadGameByGameSignatureParams {
    /**
     * 游戏标识
     */
    public String gameSignature;
}
