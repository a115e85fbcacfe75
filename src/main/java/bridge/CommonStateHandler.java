/*
 * Forwards a runtime result to a common callback as a JSONObject and passes failures through
 * unchanged.
 */
package bridge;

import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.SUDOPStateHandle;

import org.json.JSONObject;

public final class CommonStateHandler implements SUDOPStateHandle {
    public final SUDClientCallback.CommonCallback callback;

    public CommonStateHandler(SUDClientCallback.CommonCallback callback) {
        this.callback = callback;
    }

    @Override // global.sud.op.runtime.core.SUDOPStateHandle
    public final void success(String dataJson) {
        JSONObject json = null;
        try {
            // Unparseable or null data never fails the call: it becomes an empty JSONObject, so
            // dataJson "ok" yields onSuccess({}).
            json = new JSONObject(dataJson);
        } catch (Exception e) {
            json = new JSONObject();
        }
        this.callback.onSuccess(json);
    }

    @Override // global.sud.op.runtime.core.SUDOPStateHandle
    public final void failure(int retCode, String retMsg) {
        this.callback.onFail(retCode, retMsg);
    }
}
