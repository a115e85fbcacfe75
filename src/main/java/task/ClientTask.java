/*
 * Run on the background executor when a game handle is created: sends one user ping through the
 * backend client so the server sees the user active. The reply is only logged.
 */
package task;

import api.ServerApi;
import callback.MetaCallback;
import global.sud.logger.LogUtils;

public final class ClientTask implements Runnable {
    public final ServerApi client;

    public ClientTask(ServerApi client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.ping(new MetaCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.file("SUDOPUserPingMgr", "ping fail:(" + code + ")" + msg);
            }
        });
    }
}
