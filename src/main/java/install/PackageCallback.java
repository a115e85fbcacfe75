/*
 * Receives the fetch of a package: byte progress, the path of the ready file, or a coded failure.
 */
package install;

public interface PackageCallback {
    void onProgress(long current, long total);

    void onPrepared(String path);

    void onFailure(int code, String msg);
}
