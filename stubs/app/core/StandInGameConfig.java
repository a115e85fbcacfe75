/*
 * Stand-in for the game engine's game configuration (not part of the SDK): version and
 * deviceOrientation (default "portrait") are read from a package's game.json; the rest is empty.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.GameConfig;

import org.json.JSONObject;

public final class StandInGameConfig implements GameConfig {
    public final String gameId;
    public final JSONObject json;

    public StandInGameConfig(String gameId, JSONObject json) {
        this.gameId = gameId;
        this.json = json;
    }

    @Override
    public String gameId() {
        return gameId;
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
        return false;
    }

    @Override
    public String minRuntimeVersion() {
        return "";
    }

    @Override
    public Bundle[] subPackages() {
        return new Bundle[0];
    }

    @Override
    public Bundle[] plugins() {
        return new Bundle[0];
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
        return 0;
    }

    @Override
    public String[] workers() {
        return new String[0];
    }
}
