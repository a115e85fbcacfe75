/*
 * Plain holder of a report's start time, identity ids and timing.
 */
package app.report;

public final class ReportState {
    public long startTime;

    public String gameId;

    public String sessionId;

    public String runId;

    public String appGameId;

    public ReportTiming timing;
}
