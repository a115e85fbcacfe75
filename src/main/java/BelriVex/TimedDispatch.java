/*
 * Wraps a progress callback so it can run later on the Handler's thread, passing the captured code
 * and time to the request listener's onProgress.
 */
package BelriVex;

import request.Request;

public final class TimedDispatch implements Runnable {
    public final Request target;
    public final int what;
    public final long time;

    public TimedDispatch(Request target, int what, long time) {
        this.target = target;
        this.what = what;
        this.time = time;
    }

    @Override
    public final void run() {
        target.listener.onProgress(target, what, time);
    }
}
