/*
 * Stand-in for the game engine's user/game store (not part of the SDK). Game info Bundles are kept
 * in the store's "users" index under gameId/userId (simple values only), and data paths are
 * directories under user storage/<userId>/<gameId>.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.UserGameStore;

import org.json.JSONObject;

import java.io.File;

public final class StandInUserStore implements UserGameStore {
    public final CoreRuntime runtime;

    public StandInUserStore(CoreRuntime runtime) {
        this.runtime = runtime;
    }

    @Override
    public boolean setGameInfo(String sudId, String userId, Bundle gameInfo) {
        try {
            JSONObject record = StandInStore.toJson(gameInfo);
            record.put(KEY_USER_GAME_ID, sudId);
            record.put(KEY_USER_ID, userId);
            runtime.store.section("users").put(sudId + "/" + userId, record);
            runtime.store.save();
            return true;
        } catch (Exception e) {
            runtime.log("setGameInfo failed: " + e);
            return false;
        }
    }

    @Override
    public Bundle getGameInfo(String sudId, String userId) {
        return StandInStore.toBundle(runtime.store.section("users").optJSONObject(sudId + "/" + userId));
    }

    @Override
    public void removeGame(String sudId, String userId, GameRemoveCallback removeCallback) {
        StandInStore.delete(new File(runtime.store.userDir, userId + "/" + sudId));
        if (removeGameInfo(sudId, userId)) {
            runtime.post(removeCallback::onSuccess);
        } else {
            runtime.post(() -> removeCallback.onFailure(new IllegalStateException("no game info: " + sudId + "/" + userId)));
        }
    }

    @Override
    public boolean removeGameInfo(String sudId, String userId) {
        if (runtime.store.section("users").remove(sudId + "/" + userId) == null) {
            return false;
        }
        try {
            runtime.store.save();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void cancelRemoveGameRequest() {
    }

    @Override
    public Bundle[] listGameInfo() {
        return runtime.store.list("users");
    }

    @Override
    public Bundle getGameDataPaths(String sudId, String userId) {
        File dir = new File(runtime.store.userDir, userId + "/" + sudId);
        Bundle paths = new Bundle();
        paths.putString(KEY_USER_GAME_DATA_PATH, new File(dir, "data").getAbsolutePath());
        paths.putString(KEY_USER_GAME_CACHE_PATH, new File(dir, "cache").getAbsolutePath());
        paths.putString(KEY_USER_GAME_TEMP_PATH, new File(dir, "temp").getAbsolutePath());
        paths.putString(KEY_USER_GAME_LOCAL_STORAGE_PATH, new File(dir, "localStorage").getAbsolutePath());
        return paths;
    }
}
