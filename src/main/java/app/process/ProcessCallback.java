/*
 * Receives the result of processing a downloaded package (a ResultHolder for the Cocos manager).
 */
package app.process;

public interface ProcessCallback {
    void onProcessed(Object result);
}
