/*
 * Told by AppBinder when the app changes state; state 3 means it came back to the foreground.
 */
package util;

public interface AppStateListener {
    void onStateChange(int state);
}
