/*
 * Name constant SUDOP.initSDK reads so that the SDK's configuration class is loaded.
 */
package bootstrap;

public final class SdkConfig {
    public static final String NAME = "SUDOP";
}
