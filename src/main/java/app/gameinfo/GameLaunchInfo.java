/*
 * Mutable holder that carries a game package's launch settings, including an Android Context,
 * between callers; it has no behavior of its own.
 */
package app.gameinfo;

import android.content.Context;

import global.sud.op.runtime.core.model.SUDOPGamePathType;

public final class GameLaunchInfo {
    public String gameId;
    public String path;
    public SUDOPGamePathType pathType;
    public String version;
    public Context context;
    public String installDir;
}
