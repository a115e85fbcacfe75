/*
 * Told when the game view is attached to or detached from a window.
 */
package global.sud.gi.core.view;

public interface SUDGameViewLifecycleListener {
    void onAttachedToWindow();

    void onDetachedFromWindow();
}
