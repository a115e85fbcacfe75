/*
 * Carries the encryption type, meta string and signature hash of a game signature.
 */
package a0;

public final class GameSignInfo {
    public String encType;
    public String metaStr;
    public String gameSignatureHash;
}
