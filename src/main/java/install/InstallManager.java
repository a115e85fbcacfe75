/*
 * Install provider of ClientProviders: the Cocos game package manager under the provider name.
 */
package install;

import android.content.Context;

import app.config.ConfigBundle;
import app.install.CocosGamePackageManager;

public final class InstallManager {
    public final CocosGamePackageManager packageManager;

    public InstallManager(Context context, ConfigBundle config) {
        this.packageManager = new CocosGamePackageManager(context, config);
    }
}
