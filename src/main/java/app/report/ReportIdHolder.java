/*
 * Mutable holder for a single report identifier string, initially null.
 */
package app.report;

public final class ReportIdHolder {
    public String reportId;
}
