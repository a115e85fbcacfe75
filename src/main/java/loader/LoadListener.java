/*
 * Callback contract for a load: success, byte progress, or a failure code with message.
 */
package loader;

public interface LoadListener {
    void onSuccess();

    void onProgress(long j, long j2);

    void onFailure(int i, String str);
}
