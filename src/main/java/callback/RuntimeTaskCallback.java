/*
 * Result of a core install check: the runtime version, the install directory and whether a core is
 * loaded, or an error text.
 */
package callback;

public interface RuntimeTaskCallback {
    void onCheckResult(String version, String path, boolean installed);

    void onCheckError(String msg);
}
