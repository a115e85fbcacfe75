/*
 * Fans each rendered-frame callback out to the session: a pending one-shot listener fires on the
 * first frame and is then cleared, and after that the regular drawFrameListener, if set, gets
 * every frame.
 */
package app.listener;

import global.sud.op.runtime.core.SUDRTGameHandle;

public final class GameDrawFrameForwarder implements SUDRTGameHandle.GameDrawFrameListener {
    public final GameHandleWrapper session;

    public GameDrawFrameForwarder(GameHandleWrapper session) {
        this.session = session;
    }

    @Override
    public void onDrawFrame(long timestamp) {
        // 先触发 pending 的回调，只触发一次
        if (session.pendingDrawFrame != null) {
            session.pendingDrawFrame.onDrawFrame(timestamp);
            session.pendingDrawFrame = null;
        }
        // 再转发给监听器
        if (session.drawFrameListener != null) {
            session.drawFrameListener.onDrawFrame(timestamp);
        }
    }
}
