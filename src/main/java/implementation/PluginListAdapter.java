/*
 * Relays the PluginManager's list result to a PluginListListener. The plugin Bundles are passed on
 * as received on success, and the Throwable on failure. PluginManagerAdapter.listPlugin creates
 * one per call.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGamePluginManager;
import global.sud.runtime.PluginManager;

public final class PluginListAdapter implements PluginManager.PluginListCallback {
    public final SUDRTGamePluginManager.PluginListListener delegate;

    public PluginListAdapter(SUDRTGamePluginManager.PluginListListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onListFailure(Throwable th) {
        delegate.onListFailure(th);
    }

    @Override
    public void onListSuccess(Bundle[] bundles) {
        delegate.onListSuccess(bundles);
    }
}
