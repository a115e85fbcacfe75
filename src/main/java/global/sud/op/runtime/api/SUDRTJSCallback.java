/*
 * Handle to a script-side function that can be invoked with any arguments and later released.
 */
package global.sud.op.runtime.api;

public interface SUDRTJSCallback {
    void invoke(Object... args);
    void release();
}
