/*
 * Groups the core manager, the install bundle and the installer, so that list and install
 * callbacks can reach all three. The bundle is what installCore receives.
 */
package runtimemgr;

import android.os.Bundle;

import app.cocos.core.CoreInstallRequest;

import global.sud.op.runtime.core.SUDRTGameCoreManager;

public final class CoreContext {
    public final Bundle bundle;
    public final SUDRTGameCoreManager manager;
    public final CoreInstallRequest installer;

    public CoreContext(SUDRTGameCoreManager manager, Bundle bundle, CoreInstallRequest coreInstaller) {
        this.manager = manager;
        this.bundle = bundle;
        this.installer = coreInstaller;
    }
}
