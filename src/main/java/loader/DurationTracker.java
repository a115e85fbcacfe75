/*
 * Measures how long a user stays in a game session and, on stop, reports that time as a
 * user_duration event. A SudStopwatch measures elapsed time, and a UI-thread Handler may hold a
 * pending DurationTask, which stop cancels. The running flag decides whether stop does anything,
 * and shouldReport decides whether it sends a report.
 */
package loader;

import android.os.Handler;

import app.report.GameReport;
import app.report.UserDuration;
import global.sud.base.utils.SudStopwatch;
import global.sud.gi.base.ThreadUtils;
import app.tracker.ReportCenter;
import sdkcore.SdkCore;
import util.Md5Util;

import java.util.UUID;

public final class DurationTracker {
    public final model.RuntimeConfig config;
    public final SudStopwatch stopwatch = new SudStopwatch();
    public final Handler handler = ThreadUtils.getUIHandler();
    public boolean paused;
    public boolean running;
    public String sessionUuid;
    public String gameId;
    public DurationTask pendingTask;
    public boolean shouldReport;

    public DurationTracker(model.RuntimeConfig runtimeConfig) {
        this.config = runtimeConfig;
    }

    /**
     * Built lazily once and then cached: the md5 of (the md5 of a random UUID followed by the
     * session id). Each tracker thus gets its own id even within one session, and synchronized
     * makes concurrent callers share a single value.
     */
    public final synchronized String getSessionUuid() {
        if (this.sessionUuid == null) {
            this.sessionUuid = Md5Util.md5(Md5Util.md5(UUID.randomUUID().toString()) + this.config.sessionId);
        }
        return this.sessionUuid;
    }

    public final void stop() {
        // This guard makes stop idempotent; a repeated call, or a call while not running, does
        // nothing.
        if (this.running) {
            this.running = false;
            // The stopwatch is stopped before it is read below, which freezes the reported
            // duration. The pending callback is removed so it cannot fire after stop.
            synchronized (this) {
                this.stopwatch.stop();
                if (this.pendingTask != null) {
                    this.handler.removeCallbacks(this.pendingTask);
                    this.pendingTask = null;
                }
            }
            if (this.shouldReport) {
                GameReport report = ReportCenter.createReport(this.gameId);
                report.gameId = this.gameId;
                report.userId = SdkCore.userId;
                report.sessionId = this.config.sessionId;
                report.runId = getSessionUuid();
                report.event = "user_duration";
                UserDuration ud = new UserDuration();
                // The duration is reported in milliseconds.
                ud.duration = this.stopwatch.getElapsedTimeInMillis();
                report.payload = ud;
                ReportCenter.reporter.report(report);
            }
        }
    }
}
