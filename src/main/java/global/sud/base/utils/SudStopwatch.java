/*
 * Measures elapsed time on SystemClock.elapsedRealtime. start begins a new measurement (also after
 * stop), stop freezes it, and getElapsedTimeInMillis reads it while running or after stop.
 */
package global.sud.base.utils;

import android.os.SystemClock;

public final class SudStopwatch {
    private long startTime;
    private long stopTime;
    private boolean running;

    public synchronized void start() {
        this.startTime = SystemClock.elapsedRealtime();
        this.running = true;
    }

    public synchronized void stop() {
        if (this.running) {
            this.stopTime = SystemClock.elapsedRealtime();
            this.running = false;
        }
    }

    public synchronized long getElapsedTimeInMillis() {
        long end = this.running ? SystemClock.elapsedRealtime() : this.stopTime;
        return end - this.startTime;
    }
}
