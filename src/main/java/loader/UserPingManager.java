/*
 * Pings the backend for the authenticated user every timer_cfg.ping_interval seconds (no timer when
 * the interval is 0 or less) and once more whenever the app comes back to the foreground. Started by
 * a successful auth, stopped by a failed auth or SdkCore.reset. The reply is only logged.
 */
package loader;

import android.os.Handler;

import model.RuntimeConfig;
import appbinding.AppBinder;
import callback.MetaCallback;
import global.sud.gi.base.ThreadUtils;
import global.sud.logger.LogUtils;
import sdkcore.SdkCore;

public final class UserPingManager {
    public final Handler handler = ThreadUtils.getUIHandler();
    public final ForegroundPingListener foregroundListener = new ForegroundPingListener(this);
    public boolean started;
    public long pingIntervalMillis;

    public final Runnable pingTask = new Runnable() {
        @Override
        public void run() {
            triggerPing();
        }
    };

    public void start(RuntimeConfig config) {
        stop();
        started = true;
        pingIntervalMillis = config.timerConfig == null ? 0 : config.timerConfig.pingInterval * 1000L;
        AppBinder.INSTANCE.addListener(foregroundListener);
        triggerPing();
    }

    public void stop() {
        started = false;
        AppBinder.INSTANCE.removeListener(foregroundListener);
        handler.removeCallbacks(pingTask);
    }

    public void triggerPing() {
        if (!started) {
            return;
        }
        handler.removeCallbacks(pingTask);
        SdkCore.apiClient.ping(new MetaCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.file("SUDOPUserPingMgr", "ping fail:(" + code + ")" + msg);
            }
        });
        if (pingIntervalMillis > 0) {
            handler.postDelayed(pingTask, pingIntervalMillis);
        }
    }
}
