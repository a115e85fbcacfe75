package global.sud.op.runtime.core;

/**
 * 游戏内状态回调.
 */
public interface SUDOPStateHandle {
    /**
     * 成功回调.
     */
    public void success(String data);

    /**
     * 失败回调.
     */
    public void failure(int error,String desc);
}
