/*
 * Lets SUD-side code report a sub-package load through GameLoadSubpackageHandle, while each report
 * goes on to the runtime's SubpackageLoadCallback. It forwards an error message on failure, the
 * sub-package root path on success, and progress as loaded and total byte counts.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class SubpackageLoadAdapter implements SUDRTGameHandle.GameLoadSubpackageHandle {
    public final GameHandle.SubpackageLoadCallback delegate;

    public SubpackageLoadAdapter(GameHandle.SubpackageLoadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void failure(String errorMessage) {
        delegate.failure(errorMessage);
    }

    @Override
    public void success(String gamePackageSubroot) {
        delegate.success(gamePackageSubroot);
    }

    /**
     * Both counts are passed on raw; no ratio is computed here.
     */
    @Override
    public void progress(long loadedBytes, long totalBytes) {
        delegate.progress(loadedBytes, totalBytes);
    }
}
