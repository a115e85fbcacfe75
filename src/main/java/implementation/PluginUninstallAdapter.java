/*
 * Relays the PluginManager's uninstall outcome to a PluginUninstallListener, passing success or
 * failure with its Throwable. PluginManagerAdapter.uninstallPluginPackage creates one per request.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGamePluginManager;
import global.sud.runtime.PluginManager;

public final class PluginUninstallAdapter implements PluginManager.PluginUninstallCallback {
    public final SUDRTGamePluginManager.PluginUninstallListener delegate;

    public PluginUninstallAdapter(SUDRTGamePluginManager.PluginUninstallListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onUninstallFailure(Throwable th) {
        delegate.onUninstallFailure(th);
    }

    @Override
    public void onUninstallSuccess() {
        delegate.onUninstallSuccess();
    }
}
