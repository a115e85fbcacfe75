/*
 * Main-thread helpers: tells whether the caller runs on the main looper and posts work to it,
 * now or after a delay, through one shared Handler.
 */
package global.sud.gi.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static Handler uiHandler;

    private ThreadUtils() {
    }

    public static boolean checkUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static synchronized Handler getUIHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public static void postUITask(Runnable task) {
        getUIHandler().post(task);
    }

    public static void postDelayedUITask(Runnable task, long delayMillis) {
        getUIHandler().postDelayed(task, delayMillis);
    }
}
