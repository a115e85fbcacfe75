/*
 * Builds analytics reports and sends them to the backend. createReport gives a fresh GameReport for
 * a game; reporter.report posts its basic JSON (GameReport.toBasicJson) through ServerApi.report.
 * A report that cannot be serialized, and a failed send, are only logged.
 */
package app.tracker;

import org.json.JSONObject;

import app.report.GameReport;
import callback.MetaCallback;
import global.sud.logger.LogUtils;
import sdkcore.SdkCore;

public final class ReportCenter {
    public static final Reporter reporter = new Reporter();

    public static GameReport createReport(String gameId) {
        GameReport report = new GameReport();
        report.gameId = gameId;
        return report;
    }

    public static final class Reporter {
        public void report(GameReport report) {
            JSONObject json;
            try {
                json = new JSONObject(report.toBasicJson());
            } catch (Exception e) {
                LogUtils.file("SudRuntime2ReportMgr", "report " + report.event + " error:" + LogUtils.getErrorInfo(e));
                return;
            }
            final String event = report.event;
            SdkCore.apiClient.report(json, new MetaCallback() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.file("SudRuntime2ReportMgr", "report " + event + " fail:(" + code + ")" + msg);
                }
            });
        }
    }
}
