/*
 * Keeps the first application context handed to SUDOP.initSDK or SUDOP.createRuntime.
 */
package appcontext;

import android.content.Context;

public final class ContextHolder {
    public static ContextHolder instance;

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
