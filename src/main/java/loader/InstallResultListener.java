/*
 * Engine-side listener of one queued package install: forwards every event to the request's own
 * listener and, once the install ends either way, frees the queue for the next request.
 */
package loader;

import global.sud.op.runtime.core.SUDRTGamePackageManager;

public final class InstallResultListener implements SUDRTGamePackageManager.PackageInstallListener {
    public final InstallRequest request;

    public InstallResultListener(InstallRequest request) {
        this.request = request;
    }

    @Override
    public final void onInstallStart() {
        request.listener.onInstallStart();
    }

    @Override
    public final void onInstallProgress(float progress) {
        request.listener.onInstallProgress(progress);
    }

    @Override
    public final void onInstallSuccess() {
        request.listener.onInstallSuccess();
        PackageInstallQueue.onInstallFinished(request.queue, request);
    }

    @Override
    public final void onInstallFailure(Throwable t) {
        request.listener.onInstallFailure(t);
        PackageInstallQueue.onInstallFinished(request.queue, request);
    }
}
