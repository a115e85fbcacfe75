/*
 * Continues a GAME_ID launch after the game API returns the game's metadata. It stores the
 * metadata, parses its meta string into PackageInfo, shows it on the loading view and creates the
 * runtime. API errors pass through with their own code.
 */
package starter;

import callback.MetaCallback;

import app.gameinfo.PackageInfo;

import global.sud.base.utils.ErrorLogHelper;
import global.sud.op.runtime.core.SUDOP;

import model.GameSignRequest;

public final class MetaLoadCallback implements MetaCallback {

    public final GameStarter starter;

    public MetaLoadCallback(GameStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.starter.listener != null) {
            this.starter.listener.onFailure(code, msg);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the API returns a GameSignRequest. Its metaStr feeds PackageInfo, and
        // CoreLoadHandler later sends its JSON as the game signature.
        this.starter.metaData = (GameSignRequest) data;
        try {
            this.starter.packageInfo = PackageInfo.parse(this.starter.metaData.metaStr);
        } catch (Exception e) {
            ErrorLogHelper.logError(e, new StringBuilder("getGameSignature parse gameMetaStr fail:"), "StartGameProxy");
            if (this.starter.listener != null) {
                this.starter.listener.onFailure(-1, "getGameSignature parse gameMetaStr fail:" + e);
            }
            return;
        }

        if (this.starter.loadingView != null) {
            this.starter.loadingView.setGameMetaInfo(this.starter.packageInfo);
        }

        SUDOP.createRuntime(this.starter.params.context, null, new RuntimeCreateCallback(this.starter));
    }
}
