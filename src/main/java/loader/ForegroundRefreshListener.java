/*
 * Passes app lifecycle changes on to RefreshTokenManager and asks it for an immediate token
 * refresh when state 3 arrives.
 */
package loader;

import global.sud.logger.LogUtils;
import util.AppStateListener;

/**
 * 回到前台 -> 刷新 token
 */
public final class ForegroundRefreshListener implements AppStateListener {

    public final RefreshTokenManager manager;

    public ForegroundRefreshListener(RefreshTokenManager refreshTokenManager) {
        this.manager = refreshTokenManager;
    }

    @Override
    public final void onStateChange(int state) {
        // Only state 3, which the log ties to returning to the foreground, triggers a refresh;
        // every other state is ignored.
        if (3 == state) {
            LogUtils.file("SudRuntime2RefreshTokenMgr", "回到前台，触发一次刷新token Handler任务");
            this.manager.triggerRefresh();
        }
    }
}
