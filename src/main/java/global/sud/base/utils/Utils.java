/*
 * Keeps the application context that initSDK hands over, so later code can reach it without a
 * Context of its own. Only the application context is kept, never an Activity.
 */
package global.sud.base.utils;

import android.app.Application;
import android.content.Context;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void initContext(Context context) {
        if (context == null) {
            return;
        }
        app = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        return app;
    }
}
