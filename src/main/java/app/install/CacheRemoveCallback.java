/*
 * Listens for the outcome of removing a cached package and only writes a log line for each result.
 * It keeps no state, retries nothing and returns nothing to a caller.
 */
package app.install;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGamePackageManager;

/**
 * 缓存包删除回调实现类
 * 该类实现了运行时框架的 PackageRemoveListener 接口，记录删除缓存包文件的成功或失败结果。
 *
 */

public final class CacheRemoveCallback implements SUDRTGamePackageManager.PackageRemoveListener {
    @Override
    public final void onRemoveSuccess() {
        LogUtils.file("CocosRealSudGamePackageManager", "removeCachePackageFile onRemoveSuccess");
    }

    @Override
    public final void onRemoveFailure(Throwable throwable) {
        LogUtils.file("CocosRealSudGamePackageManager", "removeCachePackageFile onRemoveFailure:" + LogUtils.getErrorInfo(throwable));
    }
}
