/*
 * A log sink SudLogger forwards to: a minimum level and the two log forms, with and without a
 * throwable. LogcatLogger is the default one.
 */
package global.sud.gi.core;

public interface ISUDLogger {
    void setLogLevel(int level);

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, Throwable throwable);
}
