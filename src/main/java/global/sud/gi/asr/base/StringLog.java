/*
 * File-log helper for a message made of a fixed prefix and one value.
 */
package global.sud.gi.asr.base;

import global.sud.logger.LogUtils;

public final class StringLog {
    private StringLog() {
    }

    public static void file(String prefix, String value, String tag) {
        LogUtils.file(tag, prefix + value);
    }
}
