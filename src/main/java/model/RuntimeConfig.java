/*
 * Parses the runtime bootstrap response into one config object. It holds tokens and session
 * identifiers, the endpoint table, engine, stat and timer settings, two optional native SDK
 * library descriptors, and key strings. fromJson reads the top-level values first and then each
 * nested section in turn. It returns a fully populated instance or throws.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应模型 / DTO
 */
public final class RuntimeConfig {
    public String accessToken;
    public String refreshToken;
    public int expiresIn;
    public String sessionId;
    public String gameIdentifierFile;
    public int channelId;
    public ApiConfig apiConfig;
    public EngineConfig engineConfig;
    public StatConfig statConfig;
    public TimerConfig timerConfig;

    /**
     * 可选配置项
     */
    public sdk.SdkLibInfo sdkSudConfig;
    public sdk.SdkLibInfo sdkCocosConfig;

    public String obfuscationKey;
    public String dataPublicKey;

    /**
     * Required keys are read with getString, getInt or getJSONObject, which throw JSONException
     * when a key is missing. A response without api_cfg, or without any of its eleven URLs,
     * therefore aborts the whole parse, and no partial config is returned. Optional parts use the
     * opt calls.
     */
    public static RuntimeConfig fromJson(JSONObject response) throws JSONException {
        RuntimeConfig config = new RuntimeConfig();
        config.accessToken = response.getString("access_token");
        config.refreshToken = response.getString("refresh_token");
        config.expiresIn = response.getInt("expires_in");
        config.sessionId = response.getString("session_id");
        
        // Both values are optional; a missing channel_id leaves channelId at 0.
        config.gameIdentifierFile = response.optString("game_identifier_file");
        config.channelId = response.optInt("channel_id");

        JSONObject apiObj = response.getJSONObject("api_cfg");
        ApiConfig apiCfg = new ApiConfig();
        apiCfg.refreshTokenUrl = apiObj.getString("refresh_token_url");
        apiCfg.authUrl = apiObj.getString("auth_url");
        apiCfg.pingUrl = apiObj.getString("ping_url");
        apiCfg.reportUrl = apiObj.getString("report_url");
        apiCfg.getCodeUrl = apiObj.getString("get_code_url");
        apiCfg.getSessionUrl = apiObj.getString("get_session_url");
        apiCfg.getGameSignatureUrl = apiObj.getString("get_game_signature_url");
        apiCfg.createOrderUrl = apiObj.getString("create_order_url");
        apiCfg.completeOrderUrl = apiObj.getString("complete_order_url");
        apiCfg.getGameSubpackagesUrl = apiObj.getString("get_game_subpackages_url");
        apiCfg.getGameInfoUrl = apiObj.getString("get_game_info_url");
        config.apiConfig = apiCfg;

        // engine_cfg and its v1 child are both optional. engineConfig stays null without
        // engine_cfg, and engineConfig.v1 stays null when only v1 is absent. Once v1 exists,
        // domain and path are required.
        JSONObject engineObj = response.optJSONObject("engine_cfg");
        if (engineObj != null) {
            EngineConfig engineConfig = new EngineConfig();
            JSONObject v1Obj = engineObj.optJSONObject("v1");
            if (v1Obj != null) {
                EngineV1 v1 = new EngineV1();
                v1.domain = v1Obj.getString("domain");
                v1.path = v1Obj.getString("path");
                engineConfig.v1 = v1;
            }
            config.engineConfig = engineConfig;
        }

        // stat_cfg and timer_cfg are required, and each carries one required integer field.
        JSONObject statObj = response.getJSONObject("stat_cfg");
        StatConfig statConfig = new StatConfig();
        statConfig.userDurationInterval = statObj.getInt("user_duration_interval");
        config.statConfig = statConfig;

        JSONObject timerObj = response.getJSONObject("timer_cfg");
        TimerConfig timerConfig = new TimerConfig();
        timerConfig.pingInterval = timerObj.getInt("ping_interval");
        config.timerConfig = timerConfig;

        // Each SDK section is optional, but once it is present every key is required. sign,
        // sdk_min and desc are read, so a missing one throws, yet only version, key and the four
        // per-ABI URLs are kept. The Cocos block below follows the same rules.
        JSONObject sudCfg = response.optJSONObject("sdk_sud_cfg");
        if (sudCfg != null) {
            sdk.SdkLibInfo sudCfgModel = new sdk.SdkLibInfo();
            sudCfgModel.version = sudCfg.getString("version");
            sudCfg.getString("sign");
            sudCfg.getString("sdk_min");
            sudCfgModel.key = sudCfg.getString("key");
            sudCfgModel.urlArm64V8a = sudCfg.getString("url_arm64_v8a");
            sudCfgModel.urlArmeabiV7a = sudCfg.getString("url_armeabi_v7a");
            sudCfgModel.urlX86 = sudCfg.getString("url_x86");
            sudCfgModel.urlX86_64 = sudCfg.getString("url_x86_64");
            sudCfg.getString("desc");
            config.sdkSudConfig = sudCfgModel;
        }

        JSONObject cocosCfg = response.optJSONObject("sdk_cocos_cfg");
        if (cocosCfg != null) {
            sdk.SdkLibInfo cocosCfgModel = new sdk.SdkLibInfo();
            cocosCfgModel.version = cocosCfg.getString("version");
            cocosCfg.getString("sign");
            cocosCfg.getString("sdk_min");
            cocosCfgModel.key = cocosCfg.getString("key");
            cocosCfgModel.urlArm64V8a = cocosCfg.getString("url_arm64_v8a");
            cocosCfgModel.urlArmeabiV7a = cocosCfg.getString("url_armeabi_v7a");
            cocosCfgModel.urlX86 = cocosCfg.getString("url_x86");
            cocosCfgModel.urlX86_64 = cocosCfg.getString("url_x86_64");
            cocosCfg.getString("desc");
            config.sdkCocosConfig = cocosCfgModel;
        }

        response.getString("global_public_key");
        config.obfuscationKey = response.getString("obfuscation_key");
        config.dataPublicKey = response.getString("data_public_key");

        return config;
    }
}
