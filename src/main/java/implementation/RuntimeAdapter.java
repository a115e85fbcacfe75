/*
 * Wraps a Runtime and exposes it through the SUDRT interface. Each call is forwarded to the
 * wrapped runtime. Any listener passed in is first wrapped in an adapter that turns the runtime's
 * callbacks back into the caller's listener type. Managers returned by getManager are wrapped in
 * the matching SUDRT adapter when their type is recognised. createGameHandle needs a core handle
 * built by CoreHandleAdapter so that it can recover the underlying CoreInfo.
 */
package implementation;

import android.content.Context;
import android.os.Bundle;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTFSMGame;
import global.sud.op.runtime.core.SUDRTFSTAPP;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;
import global.sud.op.runtime.core.model.SUDRTLoadGameParams;
import global.sud.runtime.CoreInfo;
import global.sud.runtime.CoreManager;
import global.sud.runtime.GamePackageManager;
import global.sud.runtime.PluginManager;
import global.sud.runtime.Runtime;
import global.sud.runtime.UserGameStore;

/**
 * 游戏运行时
 */
public final class RuntimeAdapter implements SUDRT {
    /**
     * The wrapped runtime that every method here ends up calling; it is public so code holding the
     * adapter can reach the original.
     */
    public final Runtime delegate;

    public RuntimeAdapter(Runtime runtime) {
        this.delegate = runtime;
    }

    @Override
    public void cancelCleanUp() {
        delegate.cancelCleanUp();
    }

    @Override
    public void cleanUpExpiredTemporaryFiles(int expiredDay, CleanUpExpiredTemporaryFilesListener cleanUpExpiredTemporaryFilesListener) {
        // A new adapter per call routes the runtime's cleanup result back to this caller's
        // listener only.
        CleanUpCallbackAdapter cleanUpExpiredTemporaryFilesCallback = new CleanUpCallbackAdapter(cleanUpExpiredTemporaryFilesListener);
        delegate.cleanUpExpiredTemporaryFiles(expiredDay, cleanUpExpiredTemporaryFilesCallback);
    }

    @Override
    public void createGameHandle(Context context, Bundle bundle, SUDRTGameCoreHandle coreHandle, GameHandleCreateListener listener) {
        CoreInfo delegateCoreInfo;
        // The cast only works for handles built by CoreHandleAdapter. Any other
        // SUDRTGameCoreHandle throws ClassCastException, and a null handle throws on the field
        // read. Either way the error is logged and reported through listener.onFailure, and no
        // game handle is requested.
        try {
            CoreHandleAdapter coreHandleAdapter = (CoreHandleAdapter) coreHandle;
            delegateCoreInfo = coreHandleAdapter.delegate;
        } catch (Exception e) {
            LogUtils.file("SudRuntime2GameRuntimeProxy", "发生异常：" + LogUtils.getErrorInfo(e));
            listener.onFailure(e);
            return;
        }
        // GameHandleCallbackAdapter receives the runtime's creation result and reports it to the
        // caller's listener.
        delegate.createGameHandle(context, bundle, delegateCoreInfo, new GameHandleCallbackAdapter(listener));
    }

    @Override
    public Object getManager(String managerName, Bundle param) {

        if ("rt_manager_core".equals(managerName)) {
            Object manager = delegate.getManager(managerName, param);
            if (manager instanceof CoreManager) {
                return new CoreManagerAdapter((CoreManager) manager);
            }
            return delegate.getManager(managerName, param);
        }

        if ("rt_manager_game_package".equals(managerName)) {
            Object manager = delegate.getManager(managerName, param);
            if (manager instanceof GamePackageManager) {
                return new PackageManagerAdapter((GamePackageManager) manager);
            }
            return delegate.getManager(managerName, param);
        }
        if ("rt_manager_plugin".equals(managerName)) {
            Object manager = delegate.getManager(managerName, param);
            if (manager instanceof PluginManager) {
                return new PluginManagerAdapter((PluginManager) manager);
            }
            return delegate.getManager(managerName, param);
        }

        // When the user store does not match, this branch has no return of its own and falls
        // through to the final lookup below.
        if ("rt_manager_user".equals(managerName)) {
            Object manager = delegate.getManager(managerName, param);
            if (manager instanceof UserGameStore) {
                return new UserManagerAdapter((UserGameStore) manager);
            }
        }
        // 此处有两种可能，我们不认识该参数，或者我们未正确的适配它
        return delegate.getManager(managerName, param);
    }

    @Override
    public void loadCore(Bundle bundle, CoreLoadListener coreLoadListener) {
        // CoreLoadCallbackAdapter translates the runtime's core-load callback into the caller's
        // CoreLoadListener.
        delegate.loadCore(bundle, new CoreLoadCallbackAdapter(coreLoadListener));
    }

    @Override
    public SUDRTFSTAPP loadPackage(SUDRTLoadGameParams loadGameParams, SUDRTFSMGame listener) {
        return null;
    }

    @Override
    public String getRuntimeVersion() {
        return delegate.getRuntimeVersion();
    }

    @Override
    public String getRuntimeDescription() {
        return delegate.getRuntimeDesc();
    }
}
