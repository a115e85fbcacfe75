/*
 * Serializable holder for a game's catalogue details, filled from a JSON object by fromJson. The
 * localized texts for name, introduction and description are kept as string maps parsed from
 * nested JSON objects; the other fields are plain values.
 */
package global.sud.op.runtime.core.model;

import global.sud.base.utils.SUDJsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏信息结构体
 */

public class SUDOPGameInformationModel implements Serializable {
    /**
     * 游戏ID
     */
    public String game_id;
    /**
     * 游戏名称，多语言
     */
    public Map<String, String> game_name = new HashMap<>();
    /**
     * 游戏图标
     */
    public String game_icon;
    /**
     * 游戏介绍
     */
    public Map<String, String> game_introduction = new HashMap<>();
    /**
     * 游戏描述
     */
    public Map<String, String> game_description = new HashMap<>();
    /**
     * 游戏分类
     */
    public int category;
    /**
     * 游戏服务电话
     */
    public String service_phone;
    /**
     * 游戏服务邮箱
     */
    public String service_email;
    /**
     * 游戏所属主体类型
     */
    public int subject_type;
    /**
     * 游戏所属主体名称
     */
    public String subject_name;
    /**
     * 隐私政策地址
     */
    public String privacy_policy_url;
    /**
     * 客户端配置版本号
     */
    public String version;
    /**
     * 游戏更新时间
     */
    public long update_time;

    /**
     * Overwrites every field from data. Only game_id is mandatory; all other keys are read
     * leniently.
     */
    public void fromJson(JSONObject data) throws JSONException {
        // Unlike the opt calls below, getString throws when game_id is absent, so a payload
        // without it stops the parse before any field is assigned.
        game_id = data.getString("game_id");
        // 转map
        JSONObject jnGameName = data.optJSONObject("game_name");
        // optJSONObject yields null when the key is missing or not an object. What parseMap
        // returns for that input then replaces the empty map from the field initializer.
        game_name = SUDJsonUtils.parseMap(jnGameName);
        game_icon = data.optString("game_icon");

        // These locals share the field names, which is why the assignments need the explicit this.
        JSONObject game_introduction = data.optJSONObject("game_introduction");
        this.game_introduction = SUDJsonUtils.parseMap(game_introduction);
        JSONObject game_description = data.optJSONObject("game_description");
        this.game_description = SUDJsonUtils.parseMap(game_description);
        // Missing keys fall back to the opt defaults: 0 for category, subject_type and
        // update_time, and an empty string for the string fields.
        category = data.optInt("category");
        service_phone = data.optString("service_phone");
        service_email = data.optString("service_email");
        subject_type = data.optInt("subject_type");
        subject_name = data.optString("subject_name");
        privacy_policy_url = data.optString("privacy_policy_url");
        version = data.optString("version");
        update_time = data.optLong("update_time");
    }
}
