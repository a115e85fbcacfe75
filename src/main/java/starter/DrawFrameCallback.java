/*
 * Frame listener set on the game handle that takes the loading view out of its parent when a frame
 * is drawn, then drops the reference.
 */
package starter;

import android.view.ViewGroup;
import android.view.ViewParent;

import global.sud.op.runtime.core.SUDRTGameHandle;

public final class DrawFrameCallback implements SUDRTGameHandle.GameDrawFrameListener {

    public final GameHandleCallback gameCallback;

    public DrawFrameCallback(GameHandleCallback gameCallback) {
        this.gameCallback = gameCallback;
    }

    @Override
    public void onDrawFrame(long timeNanos) {
        // Remove loading view when the first frame is drawn
        if (gameCallback.starter.loadingView == null) {
            // After the first removal loadingView is null, so later frames return here at once;
            // DIR launches never had a loading view.
            return;
        }

        ViewParent parent = gameCallback.starter.loadingView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(gameCallback.starter.loadingView);
        }
        gameCallback.starter.loadingView = null;
    }
}
