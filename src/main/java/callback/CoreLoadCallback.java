/*
 * SUDRT.CoreLoadListener that also takes the overall loading progress while the core is
 * downloaded (CoreDownloadListener sends 20..40).
 */
package callback;

import global.sud.op.runtime.core.SUDRT;

public interface CoreLoadCallback extends SUDRT.CoreLoadListener {
    void onProgress(int progress);
}
