/*
 * Sends messages to Android Logcat, filtered by a minimum level that starts at INFO. Each overload
 * finds the branch matching the priority and prints only when logLevel is at or below that
 * priority. VERBOSE and DEBUG never print, and ASSERT is written with Log.e.
 */
package app.logger;

import android.util.Log;

import global.sud.gi.base.ThreadUtils;
import global.sud.gi.core.ISUDLogger;

final public class LogcatLogger implements ISUDLogger {
    public int logLevel = Log.INFO;

    @Override
    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        // Only this overload calls ThreadUtils.checkUIThread; the Throwable overload does not.
        ThreadUtils.checkUIThread();
        // Example: with logLevel WARN, an INFO message fails logLevel <= Log.INFO and matches no
        // branch, so it is dropped. A priority outside VERBOSE to ASSERT is also dropped.
        if (Log.VERBOSE == priority && logLevel <= Log.VERBOSE) {
            // verbose messages are not printed
        } else if (Log.DEBUG == priority && logLevel <= Log.DEBUG) {
            // debug messages are not printed
        } else if (Log.INFO == priority && logLevel <= Log.INFO) {
            Log.i(tag, msg);
        } else if (Log.WARN == priority && logLevel <= Log.WARN) {
            Log.w(tag, msg);
        } else if (Log.ERROR == priority && logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        } else if (Log.ASSERT == priority && logLevel <= Log.ASSERT) {
            Log.e(tag, msg);
        }
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable throwable) {
        if (Log.VERBOSE == priority && logLevel <= Log.VERBOSE) {
            // verbose messages are not printed
        } else if (Log.DEBUG == priority && logLevel <= Log.DEBUG) {
            // debug messages are not printed
        } else if (Log.INFO == priority && logLevel <= Log.INFO) {
            Log.i(tag, msg, throwable);
        } else if (Log.WARN == priority && logLevel <= Log.WARN) {
            Log.w(tag, msg, throwable);
        } else if (Log.ERROR == priority && logLevel <= Log.ERROR) {
            Log.e(tag, msg, throwable);
        } else if (Log.ASSERT == priority && logLevel <= Log.ASSERT) {
            Log.e(tag, msg, throwable);
        }
    }
}
