/*
 * Reply of the init request. On success the RuntimeConfig becomes SdkCore.initSession, the token
 * refresh starts, and the host is told; a failure passes code and message through.
 */
package sdkcore;

import model.RuntimeConfig;
import loader.SharedHolder;
import callback.MetaCallback;
import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.listener.SUDOPInitSDKListener;

public final class InitSdkCallback implements MetaCallback {
    public final SUDOPInitSDKListener listener;

    public InitSdkCallback(SUDOPInitSDKListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        RuntimeConfig config = (RuntimeConfig) data;
        synchronized (SdkCore.class) {
            SdkCore.initSession = config;
        }
        SharedHolder.instance.startRefresh(config);
        LogUtils.file("SudRuntimeMgr", "initSDK success");
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.file("SudRuntimeMgr", "initSDK fail:(" + code + ")" + msg);
        SudLogger.e(SdkCore.TAG, "initSDK fail:(" + code + ")" + msg);
        if (listener != null) {
            listener.onFailure(code, msg);
        }
    }
}
