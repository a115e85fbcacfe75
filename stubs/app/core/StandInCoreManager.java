/*
 * Stand-in for the game engine's core-library manager (not part of the SDK). installCore takes
 * rt_core_path (the core's detail.json), copies its directory into core storage/<version> and
 * records it in the store's "cores" index, with the version and desc of detail.json. getCoreInfo
 * answers with rt_core_path (installed root), rt_core_version and rt_core_version_desc. Work runs
 * on the caller's thread; callbacks are posted to the main looper.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.CoreManager;

import org.json.JSONObject;

import java.io.File;

public final class StandInCoreManager implements CoreManager {
    public final CoreRuntime runtime;

    public StandInCoreManager(CoreRuntime runtime) {
        this.runtime = runtime;
    }

    @Override
    public Bundle getCoreInfo(String value) {
        return StandInStore.toBundle(runtime.store.section("cores").optJSONObject(String.valueOf(value)));
    }

    @Override
    public void listCore(CoreListCallback coreListCallback) {
        Bundle[] list = runtime.store.list("cores");
        runtime.post(() -> coreListCallback.onListSuccess(list));
    }

    @Override
    public void removeCore(String sudId, CoreRemoveCallback coreRemoveCallback) {
        JSONObject cores = runtime.store.section("cores");
        JSONObject core = cores.optJSONObject(sudId);
        if (core == null) {
            runtime.post(() -> coreRemoveCallback.onRemoveFailure(new IllegalStateException("core not installed: " + sudId)));
            return;
        }
        StandInStore.delete(new File(core.optString(KEY_CORE_PATH)));
        cores.remove(sudId);
        try {
            runtime.store.save();
            runtime.post(coreRemoveCallback::onRemoveSuccess);
        } catch (Exception e) {
            runtime.post(() -> coreRemoveCallback.onRemoveFailure(e));
        }
    }

    @Override
    public void cancelCoreRequest() {
    }

    @Override
    public void installCore(Bundle extras, CoreInstallCallback coreInstallCallback) {
        runtime.post(coreInstallCallback::onInstallStart);
        try {
            File sourceDir = new File(extras.getString(KEY_CORE_PATH)).getParentFile();
            JSONObject detail = StandInStore.readJson(sourceDir, "detail.json");
            String version = detail.optString("version");
            File target = new File(runtime.store.coreDir, version);
            StandInStore.delete(target);
            StandInStore.install(sourceDir, target);
            JSONObject core = new JSONObject();
            core.put(KEY_CORE_PATH, target.getAbsolutePath());
            core.put(KEY_CORE_VERSION, version);
            core.put(KEY_CORE_VERSION_DESC, detail.optString("desc"));
            runtime.store.section("cores").put(version, core);
            runtime.store.save();
            runtime.log("installCore " + version + " -> " + target);
            runtime.post(() -> {
                coreInstallCallback.onInstallProgress(100f);
                coreInstallCallback.onInstallSuccess();
            });
        } catch (Exception e) {
            runtime.post(() -> coreInstallCallback.onInstallFailure(e));
        }
    }
}
