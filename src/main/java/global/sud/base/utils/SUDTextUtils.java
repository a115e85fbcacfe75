/*
 * Picks the text for the current locale from a map of language tag to text (e.g. "zh-CN",
 * "en"): first the full tag, then the bare language, then the first value. A null or empty map
 * gives null.
 */
package global.sud.base.utils;

import java.util.Locale;
import java.util.Map;

public final class SUDTextUtils {
    private SUDTextUtils() {
    }

    public static String getLanguageText(Map map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Locale locale = Locale.getDefault();
        Object text = map.get(locale.toLanguageTag());
        if (text == null) {
            text = map.get(locale.getLanguage());
        }
        if (text == null) {
            text = map.values().iterator().next();
        }
        return text == null ? null : text.toString();
    }
}
