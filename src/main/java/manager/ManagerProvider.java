/*
 * Hands out the process-wide EngineHub. The hub and its Cocos core manager are built on first use
 * from the application context, so Utils.initContext must have run before.
 */
package manager;

import app.cocos.core.CoreInstallAdapter;
import app.config.ConfigBundle;
import engine.EngineHub;
import global.sud.base.utils.Utils;

public final class ManagerProvider {
    private static ManagerProvider instance;
    public final EngineHub manager;

    private ManagerProvider() {
        manager = new EngineHub();
        manager.runtime2 = new CoreInstallAdapter(Utils.getApp(), new ConfigBundle());
    }

    public static synchronized ManagerProvider getInstance() {
        if (instance == null) {
            instance = new ManagerProvider();
        }
        return instance;
    }
}
