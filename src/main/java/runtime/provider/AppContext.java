/*
 * The application context GameInfoUtils reaches the ContentResolver through.
 */
package runtime.provider;

import android.content.Context;

import global.sud.base.utils.Utils;

public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return Utils.getApp();
    }
}
