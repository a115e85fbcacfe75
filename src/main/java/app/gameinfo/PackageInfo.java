/*
 * Turns a game package's JSON description into a PackageInfo value. parse is the only entry point,
 * and callers read the public fields afterwards; nothing else is validated.
 */
package app.gameinfo;

import global.sud.base.utils.SUDJsonUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 包信息解析类
 * 用于解析游戏包信息 JSON
 */
public final class PackageInfo {
    public String packageUrl;
    public String packageSecret;
    public String gameIcon;
    public String gameId;
    public Map gameName;
    public String codeVersion;

    /**
     * 解析 JSON 字符串为 PackageInfo 对象
     *
     * @param json JSON 字符串
     * @return PackageInfo 对象
     * @throws Exception JSON 解析异常
     */
    public static PackageInfo parse(String json) throws Exception {
        PackageInfo info = new PackageInfo();

        // 如果 json 为空或空字符串，直接返回空 PackageInfo 对象
        if (json == null || json.isEmpty()) {
            // No exception is thrown for this input, and every field of the returned object stays
            // null.
            return info;
        }

        JSONObject obj = new JSONObject(json);

        // optString returns an empty string for a missing key, so these string fields are not null
        // after a successful parse.
        info.packageUrl = obj.optString("package_url");
        info.packageSecret = obj.optString("package_secret");
        info.gameIcon = obj.optString("game_icon");
        // Unlike the other keys, game_id is required: getString throws a JSONException when it is
        // absent, so parse fails instead of returning a partial object.
        info.gameId = obj.getString("game_id");
        info.gameName = SUDJsonUtils.parseMap(obj.optJSONObject("game_name"));
        info.codeVersion = obj.optString("code_version");
        int secretEncType = obj.optInt("secret_enc_type");
        int expires = obj.optInt("expires");
        long timestamp = obj.optLong("timestamp");
        String gameVersion = obj.optString("game_version");
        return info;
    }
}
