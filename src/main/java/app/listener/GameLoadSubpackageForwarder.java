/*
 * Routes subpackage-load requests to the session, preferring its subpackageManager and falling back
 * to loadSubpackageListener only when no loader is set.
 */
package app.listener;

import global.sud.op.runtime.core.SUDRTGameHandle;

public final class GameLoadSubpackageForwarder implements SUDRTGameHandle.GameLoadSubpackageListener {

    public final GameHandleWrapper session;

    public GameLoadSubpackageForwarder(GameHandleWrapper session) {
        this.session = session;
    }

    @Override
    public void onLoadSubpackage(SUDRTGameHandle.GameLoadSubpackageHandle sudrtGameLoadSubpackageHandle, String subpackageName, String subpackageUrl) {
        // If neither is set, the request goes to no one and the handle is left untouched here.
        if (session.subpackageManager != null) {
            session.subpackageManager.onLoadSubpackage(sudrtGameLoadSubpackageHandle, subpackageName, subpackageUrl);
        } else if (session.loadSubpackageListener != null) {
            session.loadSubpackageListener.onLoadSubpackage(sudrtGameLoadSubpackageHandle, subpackageName, subpackageUrl);
        }
    }
}
