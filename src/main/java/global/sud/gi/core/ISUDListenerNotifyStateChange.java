/*
 * Answer of a script command: the result text, or an error code and message.
 */
package global.sud.gi.core;

public interface ISUDListenerNotifyStateChange {
    void onSuccess(String result);

    void onFailure(int code, String msg);
}
