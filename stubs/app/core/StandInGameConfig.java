/*
 * Stand-in for the game engine's game configuration (not part of the SDK), read from a package's
 * game.json: gameId, version, deviceOrientation (default "portrait"), showStatusBar,
 * minRuntimeVersion, subpackages [{name, root}], plugins {name: {provider, version}},
 * networkTimeout {request, connectSocket, uploadFile, downloadFile} and workers.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.GameConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class StandInGameConfig implements GameConfig {
    public final String gameId;
    public final JSONObject json;

    public StandInGameConfig(String gameId, JSONObject json) {
        this.gameId = gameId;
        this.json = json;
    }

    @Override
    public String gameId() {
        return json.optString("gameId", gameId);
    }

    @Override
    public String version() {
        return json.optString("version");
    }

    @Override
    public String deviceOrientation() {
        return json.optString("deviceOrientation", "portrait");
    }

    @Override
    public boolean showStatusBar() {
        return json.optBoolean("showStatusBar");
    }

    @Override
    public String minRuntimeVersion() {
        return json.optString("minRuntimeVersion");
    }

    @Override
    public Bundle[] subPackages() {
        JSONArray array = json.optJSONArray("subpackages");
        ArrayList<Bundle> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(StandInStore.toBundle(array.optJSONObject(i)));
        }
        return list.toArray(new Bundle[0]);
    }

    @Override
    public Bundle[] plugins() {
        JSONObject plugins = json.optJSONObject("plugins");
        ArrayList<Bundle> list = new ArrayList<>();
        for (Iterator<String> it = plugins == null ? null : plugins.keys(); it != null && it.hasNext(); ) {
            Bundle bundle = StandInStore.toBundle(plugins.optJSONObject(it.next()));
            if (bundle != null) {
                list.add(bundle);
            }
        }
        return list.toArray(new Bundle[0]);
    }

    @Override
    public Bundle permissions() {
        return new Bundle();
    }

    @Override
    public Bundle extensions() {
        return new Bundle();
    }

    @Override
    public Bundle context() {
        return new Bundle();
    }

    @Override
    public String contextSignature() {
        return "";
    }

    @Override
    public String contextSignatureVersion() {
        return "";
    }

    @Override
    public int getNetworkTimeout(String type) {
        JSONObject timeouts = json.optJSONObject("networkTimeout");
        return timeouts == null ? 60000 : timeouts.optInt(type, 60000);
    }

    @Override
    public String[] workers() {
        String workers = json.optString("workers");
        return workers.isEmpty() ? new String[0] : new String[]{workers};
    }
}
