/*
 * Passes the engine's sub-package load requests to an SUDRTGameHandle listener. The engine's
 * callback is wrapped in a SubpackageLoadAdapter, so the listener answers through its own handle
 * type. The engine gives (callback, root path, package name) and the SDK side takes (handle,
 * package name, root path), so the two strings change places here, and only here.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class SubpackageListenerAdapter implements GameHandle.SubpackageLoadListener {
    public final SUDRTGameHandle.GameLoadSubpackageListener delegate;

    public SubpackageListenerAdapter(SUDRTGameHandle.GameLoadSubpackageListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLoadSubpackage(GameHandle.SubpackageLoadCallback callback, String jsDofPath, String packageName) {
        delegate.onLoadSubpackage(new SubpackageLoadAdapter(callback), packageName, jsDofPath);
    }
}
