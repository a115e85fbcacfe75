/*
 * Input for pre-starting a game identified by its game signature string.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPreStartGameByGameSignatureParams {
    /**
     * 游戏标识
     */
    public String gameSignature;
}
