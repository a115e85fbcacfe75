/*
 * Passes app lifecycle changes on to UserPingManager, asking for an immediate ping when state 3
 * arrives and ignoring every other state.
 */
package loader;

import global.sud.logger.LogUtils;
import util.AppStateListener;

public final class ForegroundPingListener implements AppStateListener {
    public final UserPingManager pingManager;

    public ForegroundPingListener(UserPingManager refreshTokenManager) {
        this.pingManager = refreshTokenManager;
    }
    
    @Override
    public final void onStateChange(int i) {
        if (3 == i) {
            LogUtils.file("SUDOPUserPingMgr", "回到前台，触发一次刷新token Handler任务");
            this.pingManager.triggerPing();
        }
    }
}
