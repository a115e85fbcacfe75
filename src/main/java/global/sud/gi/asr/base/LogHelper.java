/*
 * File-log helper for a message built in a StringBuilder: appends the last value and logs it.
 */
package global.sud.gi.asr.base;

import global.sud.logger.LogUtils;

public final class LogHelper {
    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder sb, String value, String tag) {
        sb.append(value);
        LogUtils.file(tag, sb.toString());
    }
}
