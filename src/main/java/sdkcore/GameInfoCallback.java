/*
 * Reply of the game information request: the host gets the parsed SUDOPGameInformationModel.
 */
package sdkcore;

import callback.MetaCallback;
import global.sud.op.runtime.core.listener.SUDOPGetGameInformationListener;
import global.sud.op.runtime.core.model.SUDOPGameInformationModel;

public final class GameInfoCallback implements MetaCallback {
    public final SUDOPGetGameInformationListener listener;

    public GameInfoCallback(SUDOPGetGameInformationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        listener.onSuccess((SUDOPGameInformationModel) data);
    }

    @Override
    public void onFailure(int code, String msg) {
        listener.onFailure(code, msg);
    }
}
