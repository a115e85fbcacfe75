/*
 * Describes a loaded core: paths, version, description and features.
 */
package global.sud.op.runtime.core;

public interface SUDRTGameCoreHandle {

    String getCoreRootPath();

    String getCoreAssetsPath();

    String getCoreVersion();

    String getCoreDesc();

    String[] getCoreFeatures();
}
