/*
 * Defers a response callback by holding the request, code and map, so the Handler's thread can
 * later pass them unchanged to the listener's onResponse.
 */
package BelriVex;

import request.Request;

import java.util.Map;

public final class WhatMapTask implements Runnable {
    public final int what;
    public final Request target;
    public final Map map;

    public WhatMapTask(Request target, int what, Map map) {
        this.target = target;
        this.what = what;
        this.map = map;
    }

    @Override
    public final void run() {
        target.listener.onResponse(target, what, map);
    }
}
