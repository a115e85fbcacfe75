/*
 * Forwards each frame-draw event from the GameHandle to the caller's GameDrawFrameListener with
 * the same timestamp. GameHandleAdapter installs it only for a non-null listener.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class DrawFrameAdapter implements GameHandle.DrawFrameListener {
    public final SUDRTGameHandle.GameDrawFrameListener delegate;

    public DrawFrameAdapter(SUDRTGameHandle.GameDrawFrameListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDrawFrame(long when) {
        delegate.onDrawFrame(when);
    }
}
