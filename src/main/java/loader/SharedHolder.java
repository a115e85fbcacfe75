/*
 * Holds one process-wide GlobalState instance, created when the class is first loaded.
 */
package loader;

public abstract class SharedHolder {
    public static final GlobalState instance = new GlobalState();
}
