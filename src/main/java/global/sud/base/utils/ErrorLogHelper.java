/*
 * File-log helper for errors: appends the throwable's stack text to the message and logs it.
 */
package global.sud.base.utils;

import global.sud.logger.LogUtils;

public final class ErrorLogHelper {
    private ErrorLogHelper() {
    }

    public static void logError(Throwable e, StringBuilder sb, String tag) {
        sb.append(LogUtils.getErrorInfo(e));
        LogUtils.file(tag, sb.toString());
    }
}
