/*
 * Stand-in for the game engine (not part of the SDK): the one place RuntimeCreator gets an engine
 * Runtime from. It keeps installs on disk under the storage paths of the Bundle it is built with
 * (see StandInStore), hands out stand-in core, game-package, plugin and user managers, loads the
 * core at the rt_core_root_path given as a CoreInfo and creates StandInGameHandles,
 * which show the game's name instead of running it. Answers are posted to the main looper, as an
 * engine would call back later. `current` and `lastGameHandle` let a test reach the engine side.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import global.sud.runtime.CoreInfo;
import global.sud.runtime.CoreManager;
import global.sud.runtime.Runtime;

import org.json.JSONObject;

import java.io.File;

public final class CoreRuntime implements Runtime {
    public static final String TAG = "StandInEngine";
    public static final String VERSION = "1.0.0-standin";

    /** The engine most recently built, and the game handle it (or an earlier one) last created. */
    public static volatile CoreRuntime current;
    public static volatile StandInGameHandle lastGameHandle;

    public final StandInStore store;
    public final StandInCoreManager coreManager;
    public final StandInPackageManager packageManager;
    public final StandInPluginManager pluginManager;
    public final StandInUserStore userStore;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CoreRuntime(Context context, Bundle params) {
        this.store = new StandInStore(params);
        this.coreManager = new StandInCoreManager(this);
        this.packageManager = new StandInPackageManager(this);
        this.pluginManager = new StandInPluginManager(this);
        this.userStore = new StandInUserStore(this);
        current = this;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public String getRuntimeVersion() {
        return VERSION;
    }

    @Override
    public String getRuntimeDesc() {
        return "stand-in game engine";
    }

    @Override
    public SetLogListenerResult setRuntimeLogListener(LogListener logListener) {
        return SetLogListenerResult.OK;
    }

    @Override
    public Object getManager(String candidate, Bundle parameters) {
        if (KEY_MANAGER_CORE.equals(candidate)) {
            return coreManager;
        }
        if (KEY_MANAGER_GAME_PACKAGE.equals(candidate)) {
            return packageManager;
        }
        if (KEY_MANAGER_PLUGIN.equals(candidate)) {
            return pluginManager;
        }
        if (KEY_MANAGER_USER.equals(candidate)) {
            return userStore;
        }
        return null;
    }

    /** Loads the core at rt_core_root_path; fails when there is no such directory. */
    @Override
    public void loadCore(Bundle extras, CoreLoadCallback coreLoadCallback) {
        String root = extras == null ? null : extras.getString(KEY_CORE_ROOT_PATH);
        if (root == null || !new File(root).isDirectory()) {
            String message = "no core installed or core root missing: " + root;
            post(() -> coreLoadCallback.onFailure(new IllegalStateException(message)));
            return;
        }
        Bundle core = null;
        for (Bundle installed : store.list("cores")) {
            if (root.equals(installed.getString(CoreManager.KEY_CORE_PATH))) {
                core = installed;
            }
        }
        JSONObject detail = StandInStore.readJson(new File(root), "detail.json");
        String version = core != null ? core.getString(CoreManager.KEY_CORE_VERSION) : detail.optString("version", new File(root).getName());
        String desc = core != null ? core.getString(CoreManager.KEY_CORE_VERSION_DESC) : detail.optString("desc");
        String assets = extras == null ? null : extras.getString(KEY_CORE_ASSETS_PATH);
        CoreInfo coreInfo = new StandInCoreInfo(root, assets != null ? assets : root, version, desc);
        log("loadCore " + version + " at " + root);
        post(() -> coreLoadCallback.onSuccess(coreInfo));
    }

    @Override
    public void createGameHandle(Context activity, Bundle extras, CoreInfo coreInfo, GameHandleCallback gameHandle) {
        if (coreInfo == null) {
            post(() -> gameHandle.onFailure(new IllegalStateException("no core loaded")));
            return;
        }
        StandInGameHandle handle = new StandInGameHandle(this, activity);
        lastGameHandle = handle;
        post(() -> gameHandle.onSuccess(handle));
    }

    @Override
    public void cancelCleanUp() {
    }

    @Override
    public void cleanUpExpiredTemporaryFiles(int expireTime, CleanUpCallback callback) {
        post(() -> {
            callback.onCleanUpStart();
            callback.onSuccess();
        });
    }
}
