package global.sud.op.runtime.core;

/**
 * 获取游戏对象{@link SUDRTGameHandle}接口
 */
public interface SUDRTGameHandleProvider {
    /**
     * 获取游戏对象
     *
     * @return 游戏对象
     */
    SUDRTGameHandle getGameHandle();
}
