/*
 * Delivers request events to the request's listener on one of two paths chosen by
 * target.deliverOnMainThread. When it is true, the call's arguments are captured in a small
 * Runnable and posted to the Handler given at construction, so the listener runs later on that
 * Handler's thread. When it is false, the listener is called inline on the caller's thread. Each
 * method handles one kind of event (start, response, payload, progress, error), and the Handler is
 * the only state shared across calls.
 */
package BelriVex;

import android.os.Handler;
import android.os.SystemClock;

import data.Payload;
import request.Dispatcher;
import request.Request;
import request.RequestManager;

import java.util.Map;
import java.util.Objects;

public final class HandlerDispatcher implements Dispatcher {
    /**
     * Receives every posted delivery; DispatchHub builds it on the main Looper.
     */
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void dispatch(Request target) {
        int what = target.id;
        RequestManager.getInstance().getClass();
        // Posting returns at once, so when main-thread delivery is requested the caller never
        // waits for the listener.
        if (target.deliverOnMainThread) {
            this.handler.post(new DispatchTask(target));
        } else {
            target.listener.onStart(target);
        }
    }


    public final void dispatchWithMap(Request target, Map data) {
        int what = target.id;
        Objects.toString(data);
        if (target.deliverOnMainThread) {
            this.handler.post(new MapCallback(target, data));
        } else {
            target.listener.getClass();
        }
    }

    @Override
    public final void dispatchWithWhatMap(Request target, int what, Map data) {
        int targetWhat = target.id;
        Objects.toString(data);
        if (target.deliverOnMainThread) {
            this.handler.post(new WhatMapTask(target, what, data));
        } else {
            // On the inline path, onResponse runs on the current thread and finishes before this
            // method returns.
            target.listener.onResponse(target, what, data);
        }
    }

    public final void dispatchWithPayload(Request target, Payload payload, int value) {
        int what = target.id;
        RequestManager.getInstance().getClass();
        if (target.deliverOnMainThread) {
            this.handler.post(new PayloadTask(target, payload, value));
        } else {
            target.listener.onPayload(target, payload, value);
        }
    }

    public final void dispatchDeferredWithWhatMap(Request target, int what, Map data) {
        int targetWhat = target.id;
        Objects.toString(data);
        if (target.deliverOnMainThread) {
            this.handler.post(new DeferredMapTask(target, what, data));
        } else {
            target.listener.getClass();
        }
    }

    public final void dispatchWithTwoIntsAndMap(Request target, int firstInt, int secondInt, Map data) {
        int what = target.id;
        Objects.toString(data);
        if (target.deliverOnMainThread) {
            this.handler.post(new TwoIntsMapTask(target, firstInt, secondInt, data));
        } else {
            target.listener.getClass();
        }
    }

    public final void dispatchWithTime(Request target, int firstInt, long secondLong) {
        // A positive timeout makes each progress event refresh lastUpdateTime with uptime
        // milliseconds, a clock that excludes deep sleep; with a timeout of 0 or less the stamp is
        // left unchanged.
        if (target.timeout > 0) {
            long now = SystemClock.uptimeMillis();
            target.lastUpdateTime.set(now);
        }
        // A posted event runs after whatever is already queued on the Handler, while an inline one
        // runs immediately, so requests with different flags can see their callbacks in a
        // different order from the calls.
        if (target.deliverOnMainThread) {
            this.handler.post(new TimedDispatch(target, firstInt, secondLong));
        } else {
            target.listener.onProgress(target, firstInt, secondLong);
        }
    }

    public final void dispatchWithError(Request target, int firstInt, Exception error) {
        if (firstInt == 2) {
            int id = target.id;
            Objects.toString(error);
        }
        RequestManager.getInstance().getClass();
        if (target.deliverOnMainThread) {
            this.handler.post(new ErrorTask(target, firstInt, error));
        } else {
            target.listener.onError(target, firstInt, error);
        }
    }
}
