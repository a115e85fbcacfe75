/*
 * Reply of the game signature request: the host gets the signature as a JSON string.
 */
package sdkcore;

import model.GameSignRequest;
import callback.MetaCallback;
import global.sud.op.runtime.core.listener.SUDOPGetGameSignatureListener;

public final class GameSignatureCallback implements MetaCallback {
    public final SUDOPGetGameSignatureListener listener;

    public GameSignatureCallback(SUDOPGetGameSignatureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        listener.onSuccess(((GameSignRequest) data).toJson());
    }

    @Override
    public void onFailure(int code, String msg) {
        listener.onFailure(code, msg);
    }
}
