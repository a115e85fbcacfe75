/*
 * Callback contract for game loading: three-integer progress updates, a coded failure, or success
 * with game and package info.
 */
package loader;

import app.gameinfo.PackageInfo;
import global.sud.op.runtime.core.model.SUDOPGameInfo;

public interface GameInfoCallback {
    void onGameLoadingProgress(int i, int i2, int i3);

    void onFailure(int i, String str);

    void onSuccess(SUDOPGameInfo sUDOPGameInfo, PackageInfo packageInfo);
}
