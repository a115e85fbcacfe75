/*
 * Plain holder for a plugin's validity flag and version string, with no behavior.
 */
package loader;

public final class PluginInfo {
    public boolean valid;
    public String version;
}
