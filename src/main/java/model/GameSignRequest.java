/*
 * Serializes the three signature request fields to a JSON string under snake_case keys, and reads
 * them back from such a string (the game signature reply).
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求模型 / DTO
 */
public final class GameSignRequest {
    public String encType;
    public String metaStr;
    public String gameSignatureHash;
    
    /**
     * Reads the three snake_case keys; a missing key leaves its field null. Text that is not a
     * JSON object throws.
     */
    public static GameSignRequest fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        GameSignRequest request = new GameSignRequest();
        request.encType = json.optString("secret_enc_type", null);
        request.metaStr = json.optString("game_meta_str", null);
        request.gameSignatureHash = json.optString("game_signature_hash", null);
        return request;
    }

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
