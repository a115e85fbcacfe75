/*
 * Interface with no methods, used as the type of the video control handle.
 */
package global.sud.op.runtime.core.wrapped;

public interface SUDOPVideoControl {
}
