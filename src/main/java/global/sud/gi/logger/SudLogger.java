/*
 * Static logging facade that forwards every call to one replaceable ISUDLogger, which is a
 * LogcatLogger by default. Each v/d/i/w/e overload only picks the matching android.util.Log
 * priority and passes the tag, message and optional throwable straight through.
 */
package global.sud.gi.logger;

import android.util.Log;

import app.logger.LogcatLogger;

import global.sud.gi.core.ISUDLogger;

public class SudLogger {

    /**
     * Shared by every caller, so swapping it changes where all later log lines go.
     */
    private static ISUDLogger impl = new LogcatLogger();

    private SudLogger() {
    }

    /**
     * The level is applied only to the logger current at call time, and setLogger does not carry
     * it over, so install a custom logger before setting the level.
     */
    public static void setLogLevel(int logLevel) {
        impl.setLogLevel(logLevel);
    }

    public static void setLogger(ISUDLogger logger) {
        // A null logger is ignored and the previous one stays in place.
        if (logger == null) {
            return;
        }
        SudLogger.impl = logger;
    }

    public static void v(String tag, String msg) {
        impl.log(Log.VERBOSE, tag, msg);
    }


    public static void v(String tag, String msg, Throwable tr) {
        impl.log(Log.VERBOSE, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        impl.log(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        impl.log(Log.DEBUG, tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        impl.log(Log.INFO, tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        impl.log(Log.INFO, tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        impl.log(Log.WARN, tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        impl.log(Log.WARN, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        impl.log(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        impl.log(Log.ERROR, tag, msg, tr);
    }
}
