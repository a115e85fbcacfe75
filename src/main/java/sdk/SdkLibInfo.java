/*
 * One native SDK library descriptor from the init reply (sdk_sud_cfg / sdk_cocos_cfg): its version,
 * key and the download URL per CPU ABI, as filled by RuntimeConfig.fromJson.
 */
package sdk;

public final class SdkLibInfo {
    public String version;
    public String key;
    public String urlArm64V8a;
    public String urlArmeabiV7a;
    public String urlX86;
    public String urlX86_64;
}
