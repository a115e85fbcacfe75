/*
 * Describes a loaded core library, as handed to Runtime.CoreLoadCallback.onSuccess and required by
 * Runtime.createGameHandle: its paths, version, description and features.
 */
package global.sud.runtime;

public interface CoreInfo {
    /**
     * 获取核心库的根目录
     *
     * @return 核心库的根目录地址
     */
    String getCoreRootPath();

    /**
     * 核心库使用的 assets 资源路径。
     *
     * @return 核心库使用的 assets 资源路径
     */
    String getCoreAssetsPath();

    /**
     * 获取核心库版本。
     *
     * @return 核心库版本
     */
    String getCoreVersion();

    /**
     * 获取核心库描述。
     *
     * @return 核心库描述
     */
    String getCoreDesc();

    /**
     * 获取核心库特性
     */
    String[] getCoreFeatures();
}
