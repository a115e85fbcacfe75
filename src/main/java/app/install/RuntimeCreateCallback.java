/*
 * Runs after the runtime is created and decides whether a game core must be loaded before
 * loadPackage. It reads the core ID from the session's Cocos core config (SdkCore.initSession) and
 * asks the runtime's core manager for that core's info. If the info is found, it loads the core
 * through RuntimeLoaderHolder with a CoreLoadCallback, which then calls loadPackage. Without core
 * info, or when runtime creation fails, loadPackage runs at once with the saved arguments.
 */
package app.install;

import app.loader.RuntimeLoaderHolder;

import android.os.Bundle;

import model.RuntimeConfig;

import sdk.SdkLibInfo;

import sdkcore.SdkCore;

import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

import app.download.ResultListener;

public final class RuntimeCreateCallback implements SUDRT.RuntimeCreateListener {
    public final CocosGamePackageManager manager;
    public final int index;
    public final long timestamp;
    public final String key;
    public final ResultListener listener;

    public RuntimeCreateCallback(CocosGamePackageManager manager, int index, long timestamp, String key, ResultListener listener) {
        this.manager = manager;
        this.index = index;
        this.timestamp = timestamp;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(SUDRT runtime) {
        RuntimeConfig session = SdkCore.initSession;
        String coreId;
        SdkLibInfo coreConfig;
        // A missing session or core config leads to an empty core ID rather than a
        // NullPointerException.
        if (session == null) {
            coreConfig = null;
        } else {
            coreConfig = session.sdkCocosConfig;
        }
        if (coreConfig == null) {
            coreId = "";
        } else {
            coreId = coreConfig.version;
        }
        // The object registered under rt_manager_core must be a SUDRTGameCoreManager; the cast has
        // no fallback and throws otherwise.
        SUDRTGameCoreManager coreManager = (SUDRTGameCoreManager) runtime.getManager("rt_manager_core", null);
        Bundle coreInfo = coreManager.getCoreInfo(coreId);
        if (coreInfo != null) {
            Bundle loadOptions = new Bundle();
            // Only the core path is taken from the info bundle, and it is forwarded under the
            // rt_core_root_path key.
            loadOptions.putString("rt_core_root_path", coreInfo.getString("rt_core_path"));
            RuntimeLoaderHolder.INSTANCE.loadCore(loadOptions, new CoreLoadCallback(this));
            // Returning here keeps loadPackage from running twice; CoreLoadCallback calls it once
            // the core load finishes.
            return;
        }
        manager.loadPackage(index, timestamp, key, listener);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        manager.loadPackage(index, timestamp, key, listener);
    }
}
