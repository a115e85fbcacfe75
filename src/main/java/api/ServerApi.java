/*
 * The SDK's backend client. Each call posts one JSON object to a backend URL on the shared task
 * executor and answers its MetaCallback on the main thread. A reply is
 * {"ret_code":int,"ret_msg":str,"data":{}}: ret_code 0 hands the parsed data to onSuccess, any other
 * code reaches onFailure unchanged, and transport or parse errors give -1. The init URL is the
 * "init_url" advanced setting; every other URL comes from the api_cfg of the init reply, and every
 * call but initSDK fails with -10103 while there is no init session.
 */
package api;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import model.GameSignInfo;
import model.GameSignRequest;
import model.PingConfig;
import model.RuntimeConfig;
import model.SubPackageList;
import callback.MetaCallback;
import global.sud.gi.base.ThreadUtils;
import global.sud.gi.core.SUDGI;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.model.SUDOPGameInformationModel;
import sdkcore.SdkCore;
import settings.SdkSettings;
import task.TaskExecutor;

/**
 * Stateless singleton: nothing is kept between calls, and each public method reads the session,
 * the auth token and the user id from SdkCore at the moment it is called.
 */
public final class ServerApi {
    public static final ServerApi instance = new ServerApi();

    /**
     * Tag for the file log line that post writes for every reply with a non-zero code.
     */
    private static final String TAG = "SudServerApi";

    // What onSuccess receives for each kind of reply (see parse).
    private static final int NONE = 0;
    private static final int INIT = 1;
    private static final int AUTH = 2;
    private static final int SIGNATURE = 3;
    private static final int INFO = 4;
    private static final int CODE = 5;
    private static final int PROFILE = 6;
    private static final int ORDER = 7;
    private static final int SUBPACKAGES = 8;
    /**
     * A TOKEN reply is packed into the fields of a PingConfig, not into a token type of its own
     * (see the mapping in parse).
     */
    private static final int TOKEN = 9;

    /**
     * The private constructor keeps instance the only ServerApi.
     */
    private ServerApi() {
    }

    /** Opens the backend session; onSuccess gets the model.RuntimeConfig of the reply. */
    public void initSDK(String appId, String appKey, boolean isTestEnv, MetaCallback callback) {
        // A missing or empty "init_url" sends no request. The callback still gets -1 through
        // deliver, on the main thread, after this method returns.
        String url = SUDGI.getCfg().getAdvancedConfigMap().get("init_url");
        if (TextUtils.isEmpty(url)) {
            deliver(callback, -1, "initSDK init_url is not set in the SUDGI advanced config", null);
            return;
        }
        // The session is null here, so initSDK sends none of the access_token, session_id and
        // auth_token headers. The reply goes through RuntimeConfig.fromJson.
        post(url, null, fields("app_id", appId, "app_key", appKey, "is_test_env", isTestEnv,
                "bundle_id", SdkSettings.bundleId), INIT, callback);
    }

    /** onSuccess gets the reply's data JSONObject with auth_token and user_id. */
    public void auth(String userSignature, MetaCallback callback) {
        // When session() returns null it has already queued the -10103 failure, so the request is
        // skipped without a second callback. Each method below follows the same guard.
        RuntimeConfig session = session(callback);
        if (session != null) {
            post(session.apiConfig.authUrl, session, fields("user_signature", userSignature), AUTH, callback);
        }
    }

    /** onSuccess gets a model.GameSignRequest. */
    public void getGameSignature(String gameId, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            post(session.apiConfig.getGameSignatureUrl, session, fields("game_id", gameId), SIGNATURE, callback);
        }
    }

    /** onSuccess gets a SUDOPGameInformationModel. */
    public void getGameInformation(String gameId, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            post(session.apiConfig.getGameInfoUrl, session, fields("game_id", gameId), INFO, callback);
        }
    }

    /** onSuccess gets the login code as a String. */
    public void exchangeUserIdentity(String gameId, String legacyUserIdentity, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            // With the org.json put used by fields, a null legacyUserIdentity leaves the key out
            // of the body; it does not send a JSON null.
            post(session.apiConfig.getCodeUrl, session,
                    fields("game_id", gameId, "legacy_user_identity", legacyUserIdentity), CODE, callback);
        }
    }

    /** onSuccess gets the encrypted profile as a String. */
    public void getUserProfile(String gameId, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            post(session.apiConfig.getSessionUrl, session, fields("game_id", gameId), PROFILE, callback);
        }
    }

    /** Creates an order; onSuccess gets a model.GameSignInfo (tradeNo, signData, signature). */
    public void requestMidasPayment(String offerId, String signData, String paySig, String signature, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            post(session.apiConfig.createOrderUrl, session, fields("offer_id", offerId, "sign_data", signData,
                    "pay_sig", paySig, "signature", signature), ORDER, callback);
        }
    }

    /** Completes an order with the host's payment outcome; onSuccess gets null. */
    public void reportPayment(String tradeNo, int code, String msg, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            // These ret_code and ret_msg fields are request fields that carry the host's payment
            // result. They are not the reply's ret_code, which still decides between
            // onSuccess(null) and onFailure.
            post(session.apiConfig.completeOrderUrl, session,
                    fields("sud_trade_no", tradeNo, "ret_code", code, "ret_msg", msg), NONE, callback);
        }
    }

    /** onSuccess gets a model.SubPackageList. */
    public void getGameSubpackages(String gameId, String codeVersion, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            post(session.apiConfig.getGameSubpackagesUrl, session,
                    fields("game_id", gameId, "code_version", codeVersion), SUBPACKAGES, callback);
        }
    }

    /**
     * onSuccess gets a model.PingConfig carrying the new tokens: authUrl = access_token,
     * reportUrl = refresh_token, intervalSeconds = expires_in.
     */
    public void refreshToken(MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            // Sends the refresh token held by the current session. On success the new tokens come
            // back in a PingConfig, and this method does not store them anywhere.
            post(session.apiConfig.refreshTokenUrl, session, fields("refresh_token", session.refreshToken), TOKEN, callback);
        }
    }

    /** onSuccess gets null. */
    public void ping(MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            // SdkCore.userId is read on the caller's thread when the call is made, not when the
            // request runs.
            post(session.apiConfig.pingUrl, session, fields("session_id", session.sessionId, "user_id", SdkCore.userId),
                    NONE, callback);
        }
    }

    /** Posts one report object as it is; onSuccess gets null. */
    public void report(JSONObject body, MetaCallback callback) {
        RuntimeConfig session = session(callback);
        if (session != null) {
            // The caller's JSONObject is serialized on the executor thread. Changing it after this
            // call can change what is sent.
            post(session.apiConfig.reportUrl, session, body, NONE, callback);
        }
    }

    // The init session, or null after failing the callback with -10103.
    private static RuntimeConfig session(MetaCallback callback) {
        // Reading under SdkCore.class is needed so that a session set under the same lock on
        // another thread is seen here.
        RuntimeConfig session;
        synchronized (SdkCore.class) {
            session = SdkCore.initSession;
        }
        if (session == null) {
            // The failure is posted, not called directly, so the callback always runs on the main
            // thread after the public method returns.
            deliver(callback, -10103, "Please call initSDK first successfully", null);
        }
        return session;
    }

    /**
     * Arguments alternate name then value, and every name must be a String. For example
     * fields("game_id", "g1", "is_test_env", true) gives {"game_id":"g1","is_test_env":true}. A
     * JSONException is printed, and the fields added before it are returned.
     */
    private static JSONObject fields(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static void post(final String url, final RuntimeConfig session, final JSONObject body, final int kind,
                             final MetaCallback callback) {
        // The auth token is taken on the caller's thread before the task is queued, so a token
        // that changes while the request waits is not used.
        final String authToken = SdkCore.authToken;
        TaskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                Object result = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // Only initSDK passes a null session. Every other call sends access_token and
                    // session_id headers, plus auth_token when one is set.
                    if (session != null) {
                        conn.setRequestProperty("access_token", session.accessToken);
                        conn.setRequestProperty("session_id", session.sessionId);
                        if (!TextUtils.isEmpty(authToken)) {
                            conn.setRequestProperty("auth_token", authToken);
                        }
                    }
                    // Try-with-resources closes the request stream before getResponseCode, which
                    // finishes sending the body.
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int status = conn.getResponseCode();
                    // Any non-200 status is thrown here and turned into code -1 by the catch. The
                    // message then holds the status, e.g. "http status 502".
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new RuntimeException("http status " + status);
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            bytes.write(buf, 0, n);
                        }
                    }
                    JSONObject reply = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    // A reply without an integer ret_code throws, and the catch turns it into -1.
                    // A missing ret_msg becomes "".
                    code = reply.getInt("ret_code");
                    msg = reply.optString("ret_msg");
                    if (code == 0) {
                        JSONObject data = reply.optJSONObject("data");
                        // A missing or non-object data field becomes an empty object, so NONE and
                        // AUTH replies still succeed. Kinds that need keys then throw inside
                        // parse. For example {"ret_code":0} for getUserProfile fails at
                        // getString("encrypted_data"), and the catch resets code from 0 to -1.
                        result = parse(kind, data != null ? data : new JSONObject());
                    }
                } catch (Exception e) {
                    code = -1;
                    msg = "request " + url + " fail:" + e;
                } finally {
                    if (conn != null) {
                        // Runs on every path, including HTTP failures and parse failures.
                        conn.disconnect();
                    }
                }
                if (code != 0) {
                    LogUtils.file(TAG, "url:" + url + " code:" + code + " msg:" + msg);
                }
                // Called outside the try, so it runs exactly once per request, with result left
                // null for every non-zero code.
                deliver(callback, code, msg, result);
            }
        });
    }

    /**
     * Throws when a required key is missing or has the wrong type; post turns that into -1. For
     * example a TOKEN reply {"access_token":"a","refresh_token":"r","expires_in":3600} gives
     * authUrl "a", reportUrl "r" and intervalSeconds 3600.
     */
    private static Object parse(int kind, JSONObject data) throws Exception {
        switch (kind) {
            case INIT:
                return RuntimeConfig.fromJson(data);
            case AUTH:
                return data;
            case SIGNATURE:
                // GameSignRequest is parsed from the string form of data, not from the JSONObject
                // itself.
                return GameSignRequest.fromJson(data.toString());
            case INFO:
                SUDOPGameInformationModel model = new SUDOPGameInformationModel();
                model.fromJson(data);
                return model;
            case CODE:
                return data.getString("code");
            case PROFILE:
                return data.getString("encrypted_data");
            case ORDER:
                GameSignInfo order = new GameSignInfo();
                order.tradeNo = data.getString("sud_trade_no");
                order.signData = data.getString("sign_data");
                order.signature = data.getString("signature");
                return order;
            case SUBPACKAGES:
                SubPackageList list = new SubPackageList();
                list.parseSubPackages(data);
                return list;
            case TOKEN:
                PingConfig tokens = new PingConfig();
                tokens.authUrl = data.getString("access_token");
                tokens.reportUrl = data.getString("refresh_token");
                tokens.intervalSeconds = data.getInt("expires_in");
                return tokens;
            // NONE lands here, so ping, report and reportPayment pass null to onSuccess.
            default:
                return null;
        }
    }

    private static void deliver(final MetaCallback callback, final int code, final String msg, final Object result) {
        // Every result, success or failure, reaches the callback through the main-thread queue.
        // The result is ignored when code is non-zero.
        ThreadUtils.postUITask(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
