/*
 * The one static SDK session. initSession is the init reply (RuntimeConfig), authToken and userId
 * come from a successful auth of userSignature, and appId/appKey/isTestEnv mirror the credentials
 * of the last initSDK. Writers hold the SdkCore class lock. cache keeps one GameReport per game id.
 * reset forgets the session and the user and stops the background timers.
 */
package sdkcore;

import java.util.HashMap;

import model.RuntimeConfig;
import loader.SharedHolder;
import api.ServerApi;
import app.report.GameReport;

public final class SdkCore {
    public static final String TAG = "SUDGI SUDOP";

    public static RuntimeConfig initSession;
    public static String authToken;
    public static String userId;
    public static String userSignature;
    public static String appId;
    public static String appKey;
    public static boolean isTestEnv;
    public static ServerApi apiClient = ServerApi.instance;
    public static HashMap<String, GameReport> cache = new HashMap<>();

    public static synchronized RuntimeConfig getInitSession() {
        return initSession;
    }

    /**
     * The report kept for gameId, created on first use, so callers never get null.
     */
    public static synchronized GameReport getGameReport(String gameId) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        GameReport report = cache.get(gameId);
        if (report == null) {
            report = new GameReport();
            report.gameId = gameId;
            cache.put(gameId, report);
        }
        return report;
    }

    /**
     * The channel of the session (1 oppo, 2 honor, 3 xiaomi); 0 without a session.
     */
    public static synchronized int getPlatform() {
        return initSession == null ? 0 : initSession.channelId;
    }

    public static void reset() {
        synchronized (SdkCore.class) {
            initSession = null;
            authToken = null;
            userId = null;
            userSignature = null;
        }
        SharedHolder.instance.stop();
    }
}
