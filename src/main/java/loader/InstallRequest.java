/*
 * Groups the queue a request belongs to, the extras Bundle and the package-install listener into
 * one value. All three fields are final and are set only in the constructor.
 */
package loader;


import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGamePackageManager;

final public class InstallRequest {
    public final PackageInstallQueue queue;
    public final Bundle bundle;
    public final SUDRTGamePackageManager.PackageInstallListener listener;

    public InstallRequest(PackageInstallQueue queue, Bundle bundle, SUDRTGamePackageManager.PackageInstallListener packageInstallListener) {
        this.queue = queue;
        this.bundle = bundle;
        listener = packageInstallListener;
    }
}
