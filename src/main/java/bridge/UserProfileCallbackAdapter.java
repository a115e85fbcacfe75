/*
 * Turns the runtime's user-profile result into a call on the callback held by a
 * ProfileCallback. The whole payload is parsed as one JSONObject and passed on. Parse errors
 * and runtime failures both go to onFail.
 */
package bridge;


import global.sud.base.utils.ErrorLogHelper;
import global.sud.gi.asr.base.StringLog;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDOPStateHandle;

import org.json.JSONObject;

public final class UserProfileCallbackAdapter implements SUDOPStateHandle {
    public final ProfileCallback request;

    public UserProfileCallbackAdapter(ProfileCallback request) {
        this.request = request;
    }

    @Override // global.sud.op.runtime.core.SUDOPStateHandle
    public final void success(String dataJson) {
        StringLog.file("SUDOPWrappedClient onGetUserProfile success dataJson:", dataJson, "SUDOPClientManager");
        JSONObject json;
        try {
            // No particular fields are required, and any JSON object is accepted; a non-object
            // such as "[]" throws and is reported as code -1 with the exception text.
            json = new JSONObject(dataJson);
        } catch (Exception e) {
            ErrorLogHelper.logError(e, new StringBuilder("getUserProfile error:"), "SUDOPClientManager");
            this.request.callback.onFail(-1, "error:" + e);
            return;
        }
        this.request.callback.onSuccess(json);
    }

    @Override // global.sud.op.runtime.core.SUDOPStateHandle
    public final void failure(int retCode, String retMsg) {
        LogUtils.file("SUDOPClientManager", "SUDOPWrappedClient onGetUserProfile failure retCode:" + retCode + " retMsg:" + retMsg);
        // The code and message are forwarded as received, after being written to the file log.
        this.request.callback.onFail(retCode, retMsg);
    }
}
