/*
 * The SDK's background timers as one bundle: the token refresh (started by a successful init) and
 * the user ping (started by a successful auth). SdkCore.reset stops both.
 */
package loader;

import model.RuntimeConfig;

public final class GlobalState {
    public final RefreshTokenManager refreshTokenManager = new RefreshTokenManager();
    public final UserPingManager userPingManager = new UserPingManager();

    public void startRefresh(RuntimeConfig config) {
        refreshTokenManager.start(config);
    }

    public void startPing(RuntimeConfig config) {
        userPingManager.start(config);
    }

    public void stopPing() {
        userPingManager.stop();
    }

    public void stop() {
        refreshTokenManager.stop();
        userPingManager.stop();
    }
}
