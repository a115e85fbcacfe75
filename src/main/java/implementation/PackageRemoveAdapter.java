/*
 * Turns the package manager's removal callback into the caller's PackageRemoveListener, passing
 * success, or failure with its Throwable, straight through. PackageManagerAdapter.removePackage
 * creates one per request.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGamePackageManager;
import global.sud.runtime.GamePackageManager;

public final class PackageRemoveAdapter implements GamePackageManager.PackageRemoveCallback {
    public final SUDRTGamePackageManager.PackageRemoveListener delegate;

    public PackageRemoveAdapter(SUDRTGamePackageManager.PackageRemoveListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onRemoveSuccess() {
        delegate.onRemoveSuccess();
    }

    @Override
    public void onRemoveFailure(Throwable th) {
        delegate.onRemoveFailure(th);
    }
}
