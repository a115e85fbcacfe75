/*
 * Stand-in for the game engine's loaded-core description (not part of the SDK): the root, assets
 * path, version and description that CoreRuntime.loadCore found for an installed core.
 */
package app.core;

import global.sud.runtime.CoreInfo;

public final class StandInCoreInfo implements CoreInfo {
    public final String rootPath;
    public final String assetsPath;
    public final String version;
    public final String desc;

    public StandInCoreInfo(String rootPath, String assetsPath, String version, String desc) {
        this.rootPath = rootPath;
        this.assetsPath = assetsPath;
        this.version = version;
        this.desc = desc;
    }

    @Override
    public String getCoreRootPath() {
        return rootPath;
    }

    @Override
    public String getCoreAssetsPath() {
        return assetsPath;
    }

    @Override
    public String getCoreVersion() {
        return version;
    }

    @Override
    public String getCoreDesc() {
        return desc;
    }

    @Override
    public String[] getCoreFeatures() {
        return new String[0];
    }
}
