/*
 * Passes app lifecycle changes on to UserPingManager, asking for an immediate ping when state 3
 * arrives and ignoring every other state.
 */
package loader;

import global.sud.logger.LogUtils;
import util.AppStateListener;

public final class ForegroundPingListener implements AppStateListener {
    public final UserPingManager pingManager;

    public ForegroundPingListener(UserPingManager pingManager) {
        this.pingManager = pingManager;
    }
    
    @Override
    public final void onStateChange(int state) {
        if (3 == state) {
            LogUtils.file("SUDOPUserPingMgr", "回到前台，触发一次刷新token Handler任务");
            this.pingManager.triggerPing();
        }
    }
}
