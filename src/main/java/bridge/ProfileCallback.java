/*
 * Bridges a user-profile lookup to the game's wrapped client. On success, the returned string
 * becomes the encrypted data of a SUDOPOnGetUserProfileParams passed to onGetUserProfile; any
 * failure is reported to the CommonCallback.
 */
package bridge;

import callback.MetaCallback;
import global.sud.op.runtime.client.callback.SUDClientCallback;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.wrapped.SUDOPOnGetUserProfileParams;

public final class ProfileCallback implements MetaCallback {
    public final SUDClientCallback.CommonCallback callback;
    public final ClientCallbackImpl owner;

    public ProfileCallback(ClientCallbackImpl owner, SUDClientCallback.CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The success payload must be a String; any other type throws ClassCastException here.
        String encryptedData = (String) data;
        SUDOPOnGetUserProfileParams params =
                new SUDOPOnGetUserProfileParams();
        params.encryptedData = encryptedData;
        SUDOPWrappedClient client =
                owner.owner.gameHandle.wrappedClient;
        if (client == null) {
            callback.onFail(-1, "registerExtendedClient is not called");
            return;
        }
        client.onGetUserProfile(new UserProfileCallbackAdapter(this), params);
    }

    @Override
    public final void onFailure(int code, String msg) {
        // Both parts are folded into the message: code 3 with msg "timeout" gives "error code:3
        // msg:timeout".
        callback.onFail(code, "error code:" + code + " msg:" + msg);
    }
}
