/*
 * Forwards log lines to an optional Runtime.LogListener by posting them onto a Handler, so the
 * listener runs on that Handler's thread rather than the caller's. Both static fields are read
 * under the class lock: a null handler drops the message at once, and the logger is checked only
 * when the posted task runs.
 */
package util;

import android.os.Handler;

import global.sud.runtime.Runtime;

public abstract class RemoteLogger {

    public static Runtime.LogListener logger = null;
    public static Handler handler = null;

    public static void log(final int level, final String tag, final String msg) {
        synchronized (RemoteLogger.class) {
            if (RemoteLogger.handler != null) {
                // Captures the time of the call now, because the posted task runs later on the
                // Handler's thread.
                final long timeMillis = System.currentTimeMillis();

                RemoteLogger.handler.post(() -> {
                    synchronized (RemoteLogger.class) {
                        if (RemoteLogger.logger != null) {
                            Runtime.LogLevel logLevel;
                            // Levels 1 to 6 map in order from verbose to fatal; ZipUtils uses 4
                            // for warnings and 5 for errors.
                            switch (level) {
                                case 1:
                                    logLevel = Runtime.LogLevel.LEVEL_VERBOSE;
                                    break;
                                case 2:
                                    logLevel = Runtime.LogLevel.LEVEL_DEBUG;
                                    break;
                                case 3:
                                    logLevel = Runtime.LogLevel.LEVEL_INFO;
                                    break;
                                case 4:
                                    logLevel = Runtime.LogLevel.LEVEL_WARN;
                                    break;
                                case 5:
                                    logLevel = Runtime.LogLevel.LEVEL_ERROR;
                                    break;
                                case 6:
                                    logLevel = Runtime.LogLevel.LEVEL_FATAL;
                                    break;
                                // Unknown levels are sent as fatal; the assert fails only when
                                // assertions are enabled.
                                default:
                                    logLevel = Runtime.LogLevel.LEVEL_FATAL;
                                    assert false;
                            }
                            logger.onLog(timeMillis, logLevel, tag, msg);
                        }
                    }
                });
            }
        }
    }
}
