package global.sud.op.runtime.core.listener;

/**
 * 监听初始化SDK的结果
 */
public interface SUDOPInitSDKListener {
    /**
     * 初始化成功后回调
     */
    void onSuccess();

    /**
     * @param code      错误码
     * @param errorInfo 错误信息
     */
    void onFailure(int code, String errorInfo);
}
