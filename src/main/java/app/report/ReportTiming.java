/*
 * Plain mutable holder of start, end, elapsed and report timestamps plus a label.
 */
package app.report;

public final class ReportTiming {
    public long startTime;
    public long reportedTime;
    public String label;
    public long lastReportTime;
    public long elapsedTime;
    public long endTime;
}
