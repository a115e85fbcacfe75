/*
 * Receives encrypted metadata for a PluginLoadSession and gates loading on it. Failures go straight to
 * the session's notifyFailure, while a successful result is converted to JSON and passed to the
 * session's verify.
 */
package loader;

import model.GameSignRequest;
import callback.MetaCallback;

final public class SessionMetaCallback implements MetaCallback {
    public final PluginLoadSession sudLoadSession;

    public SessionMetaCallback(PluginLoadSession sudLoadSession) {
        this.sudLoadSession = sudLoadSession;
    }

    @Override
    public final void onFailure(int code, String msg) {
        sudLoadSession.notifyFailure(code, msg);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a GameSignRequest; any other type makes this cast throw.
        GameSignRequest encryptedMeta = (GameSignRequest) result;
        PluginLoadSession pluginSession = sudLoadSession;
        // The plugin path and game info are copied from packageInfo, state is set to 1 and
        // startLoading runs only when verify accepts the JSON; otherwise this callback does
        // nothing further.
        if (pluginSession.verify(encryptedMeta.toJson())) {
            pluginSession.pluginPath = pluginSession.packageInfo.pluginPath;
            pluginSession.gameInfo = pluginSession.packageInfo.gameInfo;
            pluginSession.state = 1;
            pluginSession.startLoading();
        }
    }
}
