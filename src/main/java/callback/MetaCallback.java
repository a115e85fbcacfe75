/*
 * Reply of one backend request made through api.ServerApi: onSuccess with the parsed data, or
 * onFailure with the server's ret_code and ret_msg (-1 for transport or parse errors).
 */
package callback;

public interface MetaCallback {
    void onSuccess(Object data);

    void onFailure(int code, String msg);
}
