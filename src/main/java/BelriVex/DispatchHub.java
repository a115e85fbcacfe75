/*
 * Pairs a main-looper Handler with a HandlerDispatcher, so posted callbacks run on the main
 * thread.
 */
package BelriVex;

import android.os.Handler;
import android.os.Looper;

public final class DispatchHub {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HandlerDispatcher dispatcher = new HandlerDispatcher(this.handler);
}
