/*
 * Continues package loading after the runtime tries to load a game core. Success and failure both
 * call loadPackage on the creator's manager with the arguments that RuntimeCreateCallback saved,
 * so a failed core load is logged but does not stop loading.
 */
package app.install;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;

public final class CoreLoadCallback implements SUDRT.CoreLoadListener {
    /**
     * Source of manager, index, timestamp, key and listener; this class keeps no copies of its
     * own.
     */
    public final RuntimeCreateCallback creator;

    public CoreLoadCallback(RuntimeCreateCallback creator) {
        this.creator = creator;
    }

    @Override
    public final void onSuccess(SUDRTGameCoreHandle coreHandle) {
        LogUtils.file("CocosRealSudGamePackageManager", "cocos dynamic core loadCore success");
        creator.manager.loadPackage(creator.index, creator.timestamp, creator.key, creator.listener);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LogUtils.file("CocosRealSudGamePackageManager", "cocos dynamic core loadCore fail:" + LogUtils.getErrorInfo(throwable));
        creator.manager.loadPackage(creator.index, creator.timestamp, creator.key, creator.listener);
    }
}
