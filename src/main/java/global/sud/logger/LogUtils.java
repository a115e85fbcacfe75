/*
 * File log: appends one timestamped line per call to sud_log/sud.log under the app's files dir;
 * before Utils.initContext there is no files dir and the call does nothing. getErrorInfo gives the
 * stack text of a throwable.
 */
package global.sud.logger;

import android.app.Application;
import android.os.Process;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import global.sud.base.utils.Utils;

public final class LogUtils {
    private LogUtils() {
    }

    public static synchronized void file(String tag, String msg) {
        Application app = Utils.getApp();
        if (app == null) {
            return;
        }
        File dir = new File(app.getFilesDir(), "sud_log");
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "sud.log"), true)) {
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + Process.myPid() + "-" + Process.myTid() + " " + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // the file log is best effort
        }
    }

    public static String getErrorInfo(Throwable e) {
        if (e == null) {
            return "null";
        }
        StringWriter text = new StringWriter();
        e.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
