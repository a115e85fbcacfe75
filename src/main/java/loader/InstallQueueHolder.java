/*
 * Holds the single process-wide PackageInstallQueue shared by all package install tasks.
 */
package loader;

public abstract class InstallQueueHolder {
    public static final PackageInstallQueue queue = new PackageInstallQueue();
}
