/*
 * Runnable that dispatchWithMap posts for requests that want delivery on the Handler's thread.
 */
package BelriVex;

import request.Request;

import java.util.Map;

public final class MapCallback implements Runnable {
    public final Request target;

    public MapCallback(Request target, Map data) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.listener.getClass();
    }
}
