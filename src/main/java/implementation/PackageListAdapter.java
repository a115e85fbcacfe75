/*
 * Relays the package manager's list result to a PackageListListener. On success the array of
 * package Bundles is passed on as received; on failure the Throwable is.
 * PackageManagerAdapter.listPackage creates one per call.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGamePackageManager;
import global.sud.runtime.GamePackageManager;

public final class PackageListAdapter implements GamePackageManager.PackageListCallback {

    public final SUDRTGamePackageManager.PackageListListener delegate;

    public PackageListAdapter(SUDRTGamePackageManager.PackageListListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onListSuccess(Bundle[] packages) {
        delegate.onListSuccess(packages);
    }

    @Override
    public void onListFailure(Throwable th) {
        delegate.onListFailure(th);
    }
}
