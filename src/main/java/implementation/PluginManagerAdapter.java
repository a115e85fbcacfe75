/*
 * Exposes a PluginManager through SUDRTGamePluginManager. getPluginInfo returns the manager's
 * Bundle directly. Install, list and uninstall wrap the caller's listener in a new per-call
 * adapter (PluginInstallAdapter, PluginListAdapter or PluginUninstallAdapter), so the manager's
 * callbacks reach the right caller. cancelPluginRequest is forwarded as is, and the manager
 * decides which requests it stops.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGamePluginManager;
import global.sud.runtime.PluginManager;

public final class PluginManagerAdapter implements SUDRTGamePluginManager {
    public final PluginManager delegate;

    public PluginManagerAdapter(PluginManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public Bundle getPluginInfo(Bundle pluginBundle) {
        return delegate.getPluginInfo(pluginBundle);
    }

    @Override
    public void installPluginPackage(Bundle pluginInfo, PluginInstallListener installListener) {
        PluginInstallAdapter callback = new PluginInstallAdapter(installListener);
        delegate.installPluginPackage(pluginInfo, callback);
    }

    @Override
    public void listPlugin(PluginListListener listListener) {
        PluginListAdapter callback = new PluginListAdapter(listListener);
        delegate.listPlugin(callback);
    }

    @Override
    public void uninstallPluginPackage(Bundle pluginInfo, PluginUninstallListener uninstallListener) {
        PluginUninstallAdapter callback = new PluginUninstallAdapter(uninstallListener);
        delegate.uninstallPluginPackage(pluginInfo, callback);
    }

    @Override
    public void cancelPluginRequest() {
        delegate.cancelPluginRequest();
    }
}
