/*
 * Fetches a game's subpackage list for one code version from the backend. The answer arrives on
 * the main thread: onSuccess with a model.SubPackageList (parsed by ServerApi), or onFailure.
 */
package loader;

import api.ServerApi;

import callback.MetaCallback;

import global.sud.logger.LogUtils;

public final class SubpackageListLoader {
    public static final SubpackageListLoader INSTANCE = new SubpackageListLoader();

    private SubpackageListLoader() {
    }

    public final void load(String gameId, String codeVersion, MetaCallback callback) {
        LogUtils.file("SUDOPSubpackageMgr", "load subpackage list gameId:" + gameId + " codeVersion:" + codeVersion);
        ServerApi.instance.getGameSubpackages(gameId, codeVersion, callback);
    }
}
