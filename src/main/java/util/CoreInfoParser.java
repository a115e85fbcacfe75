/*
 * Reads a saved core record, the JSON {"path": ...} that CoreInfoStore writes. Empty or broken text
 * gives null.
 */
package util;

import android.text.TextUtils;

import app.cocos.core.CoreInfoHolder;

import org.json.JSONObject;

public abstract class CoreInfoParser {
    public static CoreInfoHolder parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            CoreInfoHolder holder = new CoreInfoHolder();
            holder.path = new JSONObject(json).getString("path");
            return holder;
        } catch (Exception e) {
            return null;
        }
    }
}
