/*
 * Receives the steps of a core install: start, progress, and the end with a path or an error text.
 */
package callback;

public interface CoreInstallCallback {
    void onInstallStart();

    void onInstallProgress(float progress);

    void onInstallFinished(String path);

    void onInstallFailed(String msg);
}
