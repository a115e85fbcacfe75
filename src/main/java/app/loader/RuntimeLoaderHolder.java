/*
 * Holds the single shared RuntimeLoader, created when this class is first initialized.
 */
package app.loader;

public abstract class RuntimeLoaderHolder {
    public static final RuntimeLoader INSTANCE = new RuntimeLoader();
}
