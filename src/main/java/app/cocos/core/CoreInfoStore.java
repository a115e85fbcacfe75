/*
 * Persists the record of the installed Cocos core in the app's preferences under
 * "sudrt_game_cocos_core_info", as the JSON {"path": ...} that CoreInfoParser reads.
 */
package app.cocos.core;

import android.content.Context;
import android.content.SharedPreferences;

import global.sud.base.utils.Utils;

import org.json.JSONObject;

public abstract class CoreInfoStore {
    public static final SharedPreferences prefs = Utils.getApp().getSharedPreferences("sudrt_game_cocos_core", Context.MODE_PRIVATE);

    public static void save(CoreInfoHolder holder) {
        try {
            JSONObject json = new JSONObject();
            json.put("path", holder.path);
            prefs.edit().putString("sudrt_game_cocos_core_info", json.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
