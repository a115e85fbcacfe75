/*
 * Sits in front of the SDK's runtime. It checks SDK initialization and auth before creating game
 * handles, limits which managers callers may obtain, and routes core loading either to a local
 * core root or to a shared, single-flight loader. Created game handles come back wrapped through
 * GameHandleCreateCallback, which carries the auth info and op-code version taken here. Packages
 * are loaded without the delegate, as a PackageInstallTask built from a deep copy of the
 * parameters, and only on the UI thread. All other calls go straight to the delegate.
 */
package app.listener;

import app.loader.RuntimeLoaderHolder;

import model.RuntimeConfig;

import app.core.CoreInstallChecker;
import app.core.CoreState;
import app.core.CoreStateHolder;

import engine.EngineHub;

import loader.PackageInstallTask;

import app.runtime.RuntimeCreator;

import sdkcore.SdkCore;

import api.ServerApi;
import task.ClientTask;
import task.TaskExecutor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import global.sud.base.utils.Utils;
import global.sud.gi.base.ThreadUtils;
import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTFSMGame;
import global.sud.op.runtime.core.SUDRTFSTAPP;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;
import global.sud.op.runtime.core.model.SUDRTLoadGameParams;

public final class RuntimeWrapper implements SUDRT {
    public final String TAG = "SUDGI " + RuntimeWrapper.class.getSimpleName();
    public final SUDRT delegate;

    public RuntimeWrapper(SUDRT delegate) {
        this.delegate = delegate;
    }

    @Override
    public void cancelCleanUp() {
        delegate.cancelCleanUp();
    }

    @Override
    public void cleanUpExpiredTemporaryFiles(int i, CleanUpExpiredTemporaryFilesListener cleanUpExpiredTemporaryFilesListener) {
        delegate.cleanUpExpiredTemporaryFiles(i, cleanUpExpiredTemporaryFilesListener);
    }

    @Override
    public void createGameHandle(Context context, Bundle bundle, SUDRTGameCoreHandle gameCore, GameHandleCreateListener listener) {
        final RuntimeConfig authInfo;
        // The auth info is read under the SdkCore class monitor; a null value means the SDK was
        // never initialized.
        synchronized (SdkCore.class) {
            authInfo = SdkCore.initSession;
        }
        // Both precondition failures are reported through listener.onFailure and return before the
        // delegate is called, so no handle is created.
        if (authInfo == null) {
            final String msg = "Please successfully initialize the sdk first";
            SudLogger.e(TAG, msg);
            LogUtils.file("SudRuntime2GameRuntimeImpl", msg);
            listener.onFailure(new RuntimeException(msg));
            return;
        }

        if (TextUtils.isEmpty(SdkCore.authToken)) {
            final String msg = "Please call SUDOP.auth successfully first";
            SudLogger.e(TAG, msg);
            LogUtils.file("SudRuntime2GameRuntimeImpl", msg);
            listener.onFailure(new RuntimeException(msg));
            return;
        }

        ServerApi client = SdkCore.apiClient;
        ClientTask clientTask = new ClientTask(client);
        // A ClientTask is started on the shared executor without waiting for it; handle creation
        // continues at once.
        TaskExecutor.executor.execute(clientTask);
        // The op-code version is removed from the bundle, so the delegate never sees it, and is
        // handed to the wrapper instead; a missing key gives null. The bundle must be non-null, or
        // this throws NullPointerException.
        String opCodeVersion = bundle.getString("key_op_code_version");
        bundle.remove("key_op_code_version");

        delegate.createGameHandle(context, bundle, gameCore, new GameHandleCreateCallback(listener, context, authInfo, opCodeVersion));
    }

    @Override
    public Object getManager(String name, Bundle config) {
        // Only these four manager names are forwarded; any other name returns null without asking
        // the delegate.
        if ("rt_manager_core".equals(name) ||
                "rt_manager_plugin".equals(name) ||
                "rt_manager_game_package".equals(name) ||
                "rt_manager_user".equals(name)) {
            return delegate.getManager(name, config);
        }
        return null;
    }

    @Override
    public void loadCore(Bundle extras, CoreLoadListener coreLoadListener) {
        // A non-empty rt_core_root_path loads the core from that local root and skips the shared
        // load state entirely.
        if (extras != null && !TextUtils.isEmpty(extras.getString("rt_core_root_path"))) { // 使用本地准备Core
            RuntimeLoaderHolder.INSTANCE.loadCore(extras, coreLoadListener);
        } else {
            final CoreState manager = CoreStateHolder.state;
            if (extras != null && !TextUtils.isEmpty(extras.getString("rt_core_root_path"))) { // 使用本地准备Core
                RuntimeLoaderHolder.INSTANCE.loadCore(extras, coreLoadListener);
            } else {
                // Every listener is queued under the shared manager's monitor, so the loading
                // check and the add happen together. Once loading is set, a later caller's extras
                // are ignored.
                synchronized (manager) {
                    manager.pendingListeners.add(coreLoadListener);
                    // only the first caller starts loading; later callers just wait for the result
                    if (!manager.loading) {
                        manager.loading = true;
                        manager.extras = extras;
                        EngineHub router = manager.manager;
                        int engine = manager.engine;
                        CoreInstallChecker callback = new CoreInstallChecker(manager);
                        // Engine 1 uses runtime1 and engine 2 runtime2. Any
                        // other value, for example 0, fails at once through the same callback,
                        // with the engine value in the message.
                        if (1 == engine) {
                            router.runtime1.load(engine, callback);
                        } else if (2 == engine) {
                            router.runtime2.load(engine, callback);
                        } else {
                            callback.onCheckError("不支持engine=" + engine);
                        }
                    }
                }
            }
        }
    }

    @Override
    public SUDRTFSTAPP loadPackage(SUDRTLoadGameParams params, SUDRTFSMGame playLifeCycle) {
        final String tag = RuntimeCreator.TAG;
        SudLogger.i(tag, "loadGame");
        // Off the main thread, or with missing or failing parameters, the method logs, reports
        // onFailure(-1, msg) to the given listener and returns null instead of throwing.
        if (!ThreadUtils.checkUIThread()) {
            final String msg = "loadGame Please call on UI or Main thread";
            SudLogger.e(tag, msg);
            LogUtils.file("SudRuntime2Mgr", msg);
            if (playLifeCycle != null) {
                playLifeCycle.onFailure(-1, msg);
            }
            return null;
        }

        if (params == null || !params.check() || playLifeCycle == null) {
            final String msg = "loadGame Parameters cannot be null";
            SudLogger.e(tag, msg);
            LogUtils.file("SudRuntime2Mgr", msg);
            if (playLifeCycle != null) {
                playLifeCycle.onFailure(-1, msg);
            }
            return null;
        }

        // The game keeps a deep copy, so later changes to the caller's params don't reach it. The
        // copy's context and userId are also written into process-wide holders, replacing any
        // earlier values.
        SUDRTLoadGameParams paramsDeepCopy = params.deepCopy();
        Utils.initContext(paramsDeepCopy.context);
        SdkCore.userId = paramsDeepCopy.userId;
        return new PackageInstallTask(paramsDeepCopy, playLifeCycle);
    }

    @Override
    public String getRuntimeVersion() {
        return this.delegate.getRuntimeVersion();
    }

    @Override
    public String getRuntimeDescription() {
        return this.delegate.getRuntimeDescription();
    }
}
