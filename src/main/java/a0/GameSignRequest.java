/*
 * Serializes the three signature request fields to a JSON string under snake_case keys.
 */
package a0;

import org.json.JSONObject;

/**
 * 请求模型 / DTO
 */
public final class GameSignRequest {
    public String encType;
    public String metaStr;
    public String gameSignatureHash;
    
    public final String toJson() {
        JSONObject json = new JSONObject();
        try {
            // put with a null value removes the key, so unset fields are left out. Any exception
            // is printed, and the JSON built so far is still returned.
            json.put("secret_enc_type", this.encType);
            json.put("game_meta_str", this.metaStr);
            json.put("game_signature_hash", this.gameSignatureHash);
        } catch (Exception e) {
            e.printStackTrace();
        }
         return json.toString();
    }
}
