/*
 * JSON helpers: parseMap copies a JSON object's keys and their values as text into a map; a null
 * object gives an empty map.
 */
package global.sud.base.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SUDJsonUtils {
    private SUDJsonUtils() {
    }

    public static Map<String, String> parseMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
