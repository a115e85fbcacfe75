/*
 * Models one analytics report and converts it to and from JSON with org.json. parse reads the
 * snake_case identity fields and the camelCase key and signature fields, and turns a user_duration
 * payload into a UserDuration. toBasicJson writes only the identity fields, the payload and
 * request_id. toJson also writes the manifest, the transfer flag, and the key and signature
 * fields.
 */
package app.report;

import util.Md5Util;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameReport {
    public String gameId;

    public String userId;

    public String sessionId;

    public String runId;

    public String appGameId;

    public String appCpId;

    public String appGroupId;

    public String path;

    public String url;

    public String version;

    public String fid;

    public int loadType;

    public String event;

    public Object payload;
    /**
     * Each new instance gets a fresh random UUID passed through Md5Util.md5, so a report built
     * without parse still carries a request id.
     */
    public String requestId = Md5Util.md5(UUID.randomUUID().toString());

    public String manifestJson;
    public boolean isWXTransfer;
    public String globalKeyHex;
    public String publicKeyHash;
    public String signatures;
    /** Per-game start options GameHandleWrapper applies: custom config, custom JS entry, engine type. */
    public String customConfig;
    public boolean useCustomEntry;
    public int engineType;

    /**
     * 从 JSON 文本解析为 GameReport 对象。
     */
    public static GameReport parse(String jsonText) throws JSONException {
        GameReport r = new GameReport();
        JSONObject root = new JSONObject(jsonText);

        // Missing keys leave the string fields null and load_type 0 instead of throwing; only
        // malformed JSON text makes the JSONObject constructor throw.
        r.gameId = root.optString("game_id", null);
        r.userId = root.optString("user_id", null);
        r.sessionId = root.optString("session_id", null);
        r.runId = root.optString("run_id", null);
        r.appGameId = root.optString("app_game_id", null);
        r.appCpId = root.optString("app_cp_id", null);
        r.appGroupId = root.optString("app_group_id", null);
        r.path = root.optString("path", null);
        r.url = root.optString("url", null);
        r.version = root.optString("version", null);
        r.fid = root.optString("fid", null);
        r.loadType = root.optInt("load_type", 0);
        r.event = root.optString("event", null);
        // These fallbacks reuse the values set at construction, so an absent request_id keeps the
        // generated id and the other absent fields stay null or false.
        r.requestId = root.optString("request_id", r.requestId);
        r.manifestJson = root.optString("manifestJson", r.manifestJson);
        r.isWXTransfer = root.optBoolean("isWXTransfer", r.isWXTransfer);
        r.globalKeyHex = root.optString("globalKeyHex", r.globalKeyHex);
        r.publicKeyHash = root.optString("publicKeyHash", r.publicKeyHash);
        r.signatures = root.optString("signatures", r.signatures);

        // A payload that is absent or is not a JSON object leaves payload null.
        JSONObject p = root.optJSONObject("payload");
        if (p != null) {
            // user_duration payload carries a duration
            if ("user_duration".equals(r.event)) {
                // Example: event user_duration with payload {duration: 30} yields a UserDuration
                // of 30; a missing duration becomes 0.
                UserDuration up = new UserDuration();
                up.duration = p.optLong("duration", 0);
                r.payload = up;
            } else {
                // other events keep generic JSONObject payload
                r.payload = p;
            }
        }
        return r;
    }

    /**
     * Build a JSON string with the basic fields.
     */
    public String toBasicJson() throws JSONException {
        // org.json drops a key whose put value is null, so unset string fields are simply absent
        // from the output.
        JSONObject json = new JSONObject();
        json.put("game_id", this.gameId);
        json.put("user_id", this.userId);
        json.put("session_id", this.sessionId);
        json.put("run_id", this.runId);
        json.put("app_game_id", this.appGameId);
        json.put("app_cp_id", this.appCpId);
        json.put("app_group_id", this.appGroupId);
        json.put("path", this.path);
        json.put("url", this.url);
        json.put("version", this.version);
        json.put("fid", this.fid);
        json.put("load_type", this.loadType);
        json.put("event", this.event);

        // Only a UserDuration payload is written; a generic JSONObject payload kept by parse is
        // not serialized, so it is lost on a round trip.
        if (this.payload instanceof UserDuration) {
            UserDuration duration = (UserDuration) this.payload;
            JSONObject jP = new JSONObject();
            jP.put("duration", duration.duration);
            json.put("payload", jP);
        }

        json.put("request_id", this.requestId);

        return json.toString();
    }

    /**
     * Serialize this report to JSON string.
     */
    public String toJson() throws JSONException {
        // Writes the same fields as toBasicJson plus the manifest, transfer and key/signature
        // fields, so parse followed by toJson keeps them.
        JSONObject json = new JSONObject();
        json.put("game_id", this.gameId);
        json.put("user_id", this.userId);
        json.put("session_id", this.sessionId);
        json.put("run_id", this.runId);
        json.put("app_game_id", this.appGameId);
        json.put("app_cp_id", this.appCpId);
        json.put("app_group_id", this.appGroupId);
        json.put("path", this.path);
        json.put("url", this.url);
        json.put("version", this.version);
        json.put("fid", this.fid);
        json.put("load_type", this.loadType);
        json.put("event", this.event);

        if (this.payload instanceof UserDuration) {
            UserDuration duration = (UserDuration) this.payload;
            JSONObject jP = new JSONObject();
            jP.put("duration", duration.duration);
            json.put("payload", jP);
        }
        json.put("request_id", this.requestId);
        json.put("manifestJson", this.manifestJson);
        json.put("isWXTransfer", this.isWXTransfer);
        json.put("globalKeyHex", this.globalKeyHex);
        json.put("publicKeyHash", this.publicKeyHash);
        json.put("signatures", this.signatures);
        return json.toString();
    }
}
