/*
 * Handles the outcome of the periodic request driven by RefreshTokenManager and schedules the next
 * round. On success it adopts any new URLs and interval and resets the retry count. On failure it
 * either reports an invalid token or schedules a shorter or longer retry, depending on retryCount.
 */
package loader;

import android.text.TextUtils;

import model.PingConfig;

public final class PackageMetaCallback implements callback.MetaCallback {
    public final RefreshTokenManager manager;

    public PackageMetaCallback(RefreshTokenManager refreshTokenManager) {
        this.manager = refreshTokenManager;
    }

    @Override
    public final void onFailure(int code, String msg) {
        // Code 42001 goes to onTokenInvalid, and nothing is scheduled here.
        if (code == 42001) {
            this.manager.onTokenInvalid();
            return;
        }
        // Starting from 0, failures one to four each raise the count and use a 9 s refresh and a
        // 10 s check. The fifth consecutive failure is the first to use 29 s and 30 s, and that
        // continues until a success resets the count.
        if (this.manager.retryCount > 3) {
            this.manager.scheduleRefresh(29000L);
            this.manager.scheduleCheck(30000L);
        } else {
            RefreshTokenManager refreshTokenManager = this.manager;
            refreshTokenManager.retryCount += 1;
            refreshTokenManager.scheduleRefresh(9000L);
            this.manager.scheduleCheck(10000L);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        PingConfig sec = (PingConfig) result;
        if (sec != null) {
            if (!TextUtils.isEmpty(sec.authUrl)) {
                this.manager.authUrl = sec.authUrl;
            }
            if (!TextUtils.isEmpty(sec.reportUrl)) {
                this.manager.reportUrl = sec.reportUrl;
            }
            RefreshTokenManager refreshTokenManager = this.manager;
            long seconds = sec.intervalSeconds;
            // The new interval is half the given seconds, in milliseconds, with a floor of 60 s.
            // intervalSeconds 300 gives 150000 ms, while 90 gives 45000, which is raised to 60000.
            // Integer division drops the odd second, so 121 also gives 60000.
            long intervalMillis = seconds / 2 * 1000;
            if (intervalMillis > 60000) {
                refreshTokenManager.refreshIntervalMillis = intervalMillis;
            } else {
                refreshTokenManager.refreshIntervalMillis = 60000;
            }
        }
        // A null result keeps the previous interval but still reschedules both timers.
        RefreshTokenManager refreshTokenManager2 = this.manager;
        refreshTokenManager2.scheduleRefresh(refreshTokenManager2.refreshIntervalMillis);
        this.manager.scheduleCheck(this.manager.refreshIntervalMillis);
        this.manager.retryCount = 0;
    }
}
