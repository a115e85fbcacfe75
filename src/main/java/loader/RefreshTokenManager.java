/*
 * Keeps the session's access token fresh. start schedules the first refresh at half the token
 * lifetime (at least 60 s) and listens for the app coming back to the foreground, which refreshes at
 * once. Each refresh goes to the backend with a PackageMetaCallback, which schedules the next one
 * and a check (the new tokens go into SdkCore.initSession): if the scheduled refresh has not been sent when the check runs, the check sends it.
 * A 42001 reply (token invalid) ends the session. All timers run on the UI handler.
 */
package loader;

import android.os.Handler;

import model.RuntimeConfig;
import appbinding.AppBinder;
import global.sud.gi.base.ThreadUtils;
import global.sud.logger.LogUtils;
import sdkcore.SdkCore;

public final class RefreshTokenManager {
    public final Handler handler = ThreadUtils.getUIHandler();
    public final ForegroundRefreshListener foregroundListener = new ForegroundRefreshListener(this);
    public boolean started;
    public boolean refreshSent;
    public int retryCount;
    public String authUrl;
    public String reportUrl;
    public long refreshIntervalMillis = 60000;

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            triggerRefresh();
        }
    };

    public final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            if (!refreshSent) {
                LogUtils.file("SudRuntime2RefreshTokenMgr", "check: refresh not sent, refresh now");
                triggerRefresh();
            }
        }
    };

    public void start(RuntimeConfig config) {
        stop();
        started = true;
        retryCount = 0;
        authUrl = null;
        reportUrl = null;
        long interval = (long) config.expiresIn / 2 * 1000;
        refreshIntervalMillis = interval > 60000 ? interval : 60000;
        AppBinder.INSTANCE.addListener(foregroundListener);
        scheduleRefresh(refreshIntervalMillis);
        scheduleCheck(refreshIntervalMillis);
    }

    public void stop() {
        started = false;
        AppBinder.INSTANCE.removeListener(foregroundListener);
        handler.removeCallbacks(refreshTask);
        handler.removeCallbacks(checkTask);
    }

    public void triggerRefresh() {
        if (!started || SdkCore.getInitSession() == null) {
            return;
        }
        refreshSent = true;
        LogUtils.file("SudRuntime2RefreshTokenMgr", "refresh token");
        SdkCore.apiClient.refreshToken(new PackageMetaCallback(this));
    }

    public void scheduleRefresh(long delayMillis) {
        if (!started) {
            return;
        }
        refreshSent = false;
        // ServerApi.refreshToken hands the new tokens as PingConfig.authUrl (access token) and
        // reportUrl (refresh token); PackageMetaCallback stores them here, and they replace the
        // session's.
        RuntimeConfig session = SdkCore.getInitSession();
        if (session != null && authUrl != null) {
            session.accessToken = authUrl;
        }
        if (session != null && reportUrl != null) {
            session.refreshToken = reportUrl;
        }
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, delayMillis);
    }

    public void scheduleCheck(long delayMillis) {
        if (!started) {
            return;
        }
        handler.removeCallbacks(checkTask);
        handler.postDelayed(checkTask, delayMillis);
    }

    /**
     * The server no longer accepts the session token: the session is dropped, and the host must
     * call initSDK (and auth) again.
     */
    public void onTokenInvalid() {
        LogUtils.file("SudRuntime2RefreshTokenMgr", "token invalid, reset session");
        SdkCore.reset();
    }
}
