/*
 * Handles the listing of installed cores during a clean install. On success it asks the manager to
 * remove every listed version, then installs the core from the CoreContext bundle. A failed
 * listing skips the cleanup but still installs, so the install always happens after the list call
 * returns.
 */
package runtimemgr;

import android.os.Bundle;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

import java.util.ArrayList;

public final class CoreListCallback implements SUDRTGameCoreManager.CoreListListener {
    public final CoreContext coreContext;
    public final SUDRTGameCoreManager gameCoreManager;

    public CoreListCallback(SUDRTGameCoreManager manager, CoreContext coreContext) {
        this.gameCoreManager = manager;
        this.coreContext = coreContext;
    }

    @Override
    public void onListSuccess(Bundle[] bundleArray) {
        // Remove every installed core before installing the requested one
        if (bundleArray != null) {
            // All versions are collected first, and then removal starts, one CoreRemoveCallback
            // per version.
            ArrayList<String> list = new ArrayList<String>();
            int n = bundleArray.length;
            int n2 = 0;
            while (n2 < n) {
                Bundle bundle = bundleArray[n2];
                // Each bundle's "rt_core_version" entry names the core to remove. A null entry is
                // passed on as-is.
                list.add(bundle.getString("rt_core_version"));
                ++n2;
            }
            int n3 = list.size();
            n2 = 0;
            while (n2 < n3) {
                String coreVersion = list.get(n2);
                // The removal results are not awaited. installCore below is called right after
                // this loop returns.
                this.gameCoreManager.removeCore(coreVersion, new CoreRemoveCallback(coreVersion));
                ++n2;
            }
        }
        CoreContext coreContext = this.coreContext;
        LogUtils.file("CocosRuntimeMgr", "clearCoreList onCompleted");
        this.coreContext.manager.installCore(coreContext.bundle, new CoreInstallCallback(coreContext));
    }

    @Override
    public void onListFailure(Throwable th) {
        // If listing fails, old cores stay in place, but the requested core is still installed
        // with the same bundle and callback.
        CoreContext coreContext = this.coreContext;
        LogUtils.file("CocosRuntimeMgr", "clearCoreList onCompleted");
        this.coreContext.manager.installCore(coreContext.bundle, new CoreInstallCallback(coreContext));
    }
}
