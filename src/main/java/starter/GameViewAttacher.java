/*
 * Runnable, posted to the UI thread, that adds the game's view to the starter's container at full
 * size (-1 is MATCH_PARENT), and does nothing once the starter is destroyed.
 */
package starter;

import android.view.View;
import android.view.ViewGroup;

public final class GameViewAttacher implements Runnable {

    public final View view;
    public final GameHandleCallback host;

    public GameViewAttacher(GameHandleCallback host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void run() {
        if (host.starter.destroyed) {
            return;
        }
        host.starter.gameView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
