/*
 * Holds the single shared CoreState, created when this class is first initialized.
 */
package app.core;

public abstract class CoreStateHolder {
    public static final CoreState state = new CoreState();
}
