/*
 * Closes a stream or archive quietly: null is ignored and a failing close is only logged.
 */
package util;

import android.util.Log;

import java.io.Closeable;

public abstract class TryCloseUtils {
    public static void tryClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Log.e("TryCloseUtils", e.toString());
        }
    }
}
