/*
 * Input for pre-downloading a game identified by its game signature string.
 */
package global.sud.op.runtime.core.model;

public class SUDOPPreDownloadGameByGameSignatureParams {
    /**
     * 游戏标识
     */
    public String gameSignature;
}
