/*
 * Forwards plugin install events from the PluginManager to the caller's PluginInstallListener.
 * Each event carries the Bundle that identifies the plugin, plus an integer progress or the
 * failure's Throwable. PluginManagerAdapter.installPluginPackage builds one per request, so an
 * install's events reach only that request's listener.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGamePluginManager;
import global.sud.runtime.PluginManager;

public final class PluginInstallAdapter implements PluginManager.PluginInstallCallback {
    public final SUDRTGamePluginManager.PluginInstallListener delegate;

    public PluginInstallAdapter(SUDRTGamePluginManager.PluginInstallListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onInstallStart(Bundle bundle) {
        delegate.onInstallStart(bundle);
    }

    @Override
    public void onInstallProgress(Bundle bundle, int progress) {
        delegate.onInstallProgress(bundle,progress);
    }

    @Override
    public void onInstallFailure(Bundle bundle, Throwable th) {
        delegate.onInstallFailure(bundle,th);
    }

    @Override
    public void onInstallSuccess(Bundle bundle) {
        delegate.onInstallSuccess(bundle);
    }


}
