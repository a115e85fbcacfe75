/*
 * Adapts a runtime state result into a user-info callback. A successful JSON payload is parsed for
 * its nickname and avatar and delivered as two strings. A parse error and a runtime failure both
 * end in onFail, so exactly one of onSuccess or onFail runs per result.
 */
package bridge;

import global.sud.gi.asr.base.StringLog;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.SUDOPStateHandle;

import org.json.JSONObject;

public final class UserInfoStateHandler implements SUDOPStateHandle {
    public final SUDClientCallback.UserInfoCallback callback;

    public UserInfoStateHandler(SUDClientCallback.UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override // global.sud.op.runtime.core.SUDOPStateHandle
    public final void success(String dataJson) {
        StringLog.file("SUDOPWrappedClient onGetUserInfo success dataJson:", dataJson, "SUDOPClientManager");
        String nickName;
        String icon;
        try {
            // Both keys are required because getString throws when a key is absent or dataJson is
            // not a JSON object; for example {"nickname":"a"} alone fails with code -1.
            JSONObject json = new JSONObject(dataJson);
            nickName = json.getString("nickname");
            icon = json.getString("avatar");
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFail(-1, "error:" + e);
            return;
        }
        // onSuccess is called outside the try, so an exception thrown by the callback is not
        // reported as a parse failure.
        this.callback.onSuccess(nickName, icon);
    }

    @Override // global.sud.op.runtime.core.SUDOPStateHandle
    public final void failure(int retCode, String retMsg) {
        LogUtils.file("SUDOPClientManager", "SUDOPWrappedClient onGetUserInfo failure retCode:" + retCode + " retMsg:" + retMsg);
        // The runtime's code and message are forwarded unchanged.
        this.callback.onFail(retCode, retMsg);
    }
}
