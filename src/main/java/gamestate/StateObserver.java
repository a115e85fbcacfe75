/*
 * Told by runtimemgr.GameStateCallback whether a GameHost's game became active (RUNNING or PLAYING)
 * or inactive after a state change.
 */
package gamestate;

public interface StateObserver {
    void onActive();

    void onInactive();
}
