/*
 * Credentials and environment the host passed to initSDK, kept apart from the session: appId,
 * appKey and bundleId start empty so initSDK can compare them, setTestEnv records the test flag
 * and its environment type, and store is a key-value map cleared whenever those change.
 */
package settings;

import java.util.HashMap;

public final class SdkSettings {
    public static String appId = "";
    public static String appKey = "";
    public static String bundleId = "";
    public static boolean isTestEnv;
    /** 0 = release environment, 1 = test environment. */
    public static int envType;
    public static final HashMap<String, Object> store = new HashMap<>();

    public static void setTestEnv(boolean testEnv) {
        isTestEnv = testEnv;
        envType = testEnv ? 1 : 0;
    }
}
