/*
 * One tick of duration reporting, posted on the tracker's UI handler every interval while the game
 * runs: it reports the time since the last tick as a user_duration event, restarts the stopwatch
 * and posts itself again. A tick after the tracker stopped does nothing.
 */
package loader;

import app.report.GameReport;
import app.report.UserDuration;
import app.tracker.ReportCenter;
import sdkcore.SdkCore;

public final class DurationTask implements Runnable {
    public final DurationTracker tracker;
    public final int intervalMillis;

    public DurationTask(DurationTracker tracker, int intervalMillis) {
        this.tracker = tracker;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        long elapsed;
        synchronized (tracker) {
            if (!tracker.running || tracker.pendingTask != this) {
                return;
            }
            tracker.stopwatch.stop();
            elapsed = tracker.stopwatch.getElapsedTimeInMillis();
            tracker.stopwatch.start();
            tracker.handler.postDelayed(this, intervalMillis);
        }
        if (tracker.shouldReport) {
            GameReport report = ReportCenter.createReport(tracker.gameId);
            report.gameId = tracker.gameId;
            report.userId = SdkCore.userId;
            report.sessionId = tracker.config.sessionId;
            report.runId = tracker.getSessionUuid();
            report.event = "user_duration";
            UserDuration ud = new UserDuration();
            ud.duration = elapsed;
            report.payload = ud;
            ReportCenter.reporter.report(report);
        }
    }
}
