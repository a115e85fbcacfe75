/*
 * Plain holder for a plugin's validity flag and version string, plus the plugin path and game info
 * a session takes over once verified; no behavior.
 */
package loader;

import global.sud.op.runtime.core.model.SUDOPGameInfo;

public final class PluginInfo {
    public boolean valid;
    public String version;
    public String pluginPath;
    public SUDOPGameInfo gameInfo;
}
