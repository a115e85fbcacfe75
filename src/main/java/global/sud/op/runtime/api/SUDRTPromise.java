/*
 * Settles a pending result of type T with a value, or rejects it with a reason string.
 */
package global.sud.op.runtime.api;

public interface SUDRTPromise<T> {
    void resolve(T obj);
    void reject(String reason);
}
