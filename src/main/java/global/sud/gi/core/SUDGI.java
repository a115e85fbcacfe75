/*
 * Host-side configuration of the SDK. getCfg().getAdvancedConfigMap() is a mutable string map the
 * host fills before initSDK: "is_test_env" ("true" turns test mode on) and "init_url" (the address
 * the init request goes to). Nothing in the library writes a value into it.
 */
package global.sud.gi.core;

import java.util.HashMap;
import java.util.Map;

public final class SUDGI {
    public static final Cfg cfg = new Cfg();

    public static Cfg getCfg() {
        return cfg;
    }

    public static final class Cfg {
        public final Map<String, String> advancedConfigMap = new HashMap<>();

        public Map<String, String> getAdvancedConfigMap() {
            return advancedConfigMap;
        }
    }
}
