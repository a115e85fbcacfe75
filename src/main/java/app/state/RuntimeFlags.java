/*
 * Plain holder of three public boolean status flags, all initially false.
 */
package app.state;

public final class RuntimeFlags {
    public boolean loading = false;
    public boolean initialized = false;
    public boolean ready = false;
}
