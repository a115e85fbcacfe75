/*
 * Reply of the auth request for one user signature. The reply data is a JSONObject with auth_token
 * and user_id. If the signature is still the session's latest, success stores the token and user id
 * and starts the user ping, and failure clears the old token and user id (so a retry cannot succeed
 * on another user's token). The host listener is told either way.
 */
package sdkcore;

import org.json.JSONObject;

import model.RuntimeConfig;
import loader.SharedHolder;
import callback.MetaCallback;
import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.listener.SUDOPAuthListener;

public final class CoreInstallAdapter implements MetaCallback {
    public final String signature;
    public final SUDOPAuthListener listener;

    public CoreInstallAdapter(String signature, SUDOPAuthListener listener) {
        this.signature = signature;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        boolean current;
        synchronized (SdkCore.class) {
            current = signature.equals(SdkCore.userSignature);
            if (current) {
                SdkCore.authToken = json.optString("auth_token");
                SdkCore.userId = json.optString("user_id");
            }
        }
        RuntimeConfig session = SdkCore.getInitSession();
        if (current && session != null) {
            SharedHolder.instance.startPing(session);
        }
        LogUtils.file("SudRuntimeMgr", "auth success");
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        boolean current;
        synchronized (SdkCore.class) {
            current = signature.equals(SdkCore.userSignature);
            if (current) {
                SdkCore.authToken = null;
                SdkCore.userId = null;
            }
        }
        if (current) {
            SharedHolder.instance.stopPing();
        }
        LogUtils.file("SudRuntimeMgr", "auth fail:(" + code + ")" + msg);
        SudLogger.e(SdkCore.TAG, "auth fail:(" + code + ")" + msg);
        if (listener != null) {
            listener.onFailure(code, msg);
        }
    }
}
