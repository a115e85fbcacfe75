/*
 * Drives installation of the game core for the runtime and keeps state that several steps share.
 * The constructor fixes an install directory per runtime version and a cache directory.
 * prepareCore rebuilds the install directory from the cached copy and records its detail.json
 * path, and a successful createRuntime stores the core version and core manager. reinstallCore
 * needs all three and asks the manager to install from that detail path. buildLoadTask reads the
 * core record persisted by saveCoreInfo to decide whether an existing core can be loaded.
 */
package app.cocos.core;

import fileutil.FileUtils;

import runtimemgr.CoreContext;
import runtimemgr.CoreListCallback;
import app.loader.RuntimeLoader;
import app.loader.RuntimeLoaderHolder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import callback.CoreInstallCallback;
import callback.RuntimeTaskCallback;

import core.BaseCoreManager;
import core.CoreTaskListener;

import model.RuntimeConfig;
import app.data.ResultModel;
import sdk.SdkLibInfo;

import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameCoreManager;

import app.config.ConfigBundle;

import app.runtime.RuntimeCreator;

import sdkcore.SdkCore;

import task.CoreTaskInfo;
import task.TaskType;

import util.CoreFiles;
import util.CoreInfoParser;

import java.io.File;
import java.util.ArrayList;

public class CoreInstallAdapter extends BaseCoreManager {
    /**
     * Absolute path of detail.json inside installDir, set by prepareCore even when the copy fails.
     */
    public String coreDetail;
    public String coreVersion;
    /**
     * Set by RuntimeCreateCallback; reinstallCore checks it but then fetches the manager again
     * from the shared runtime.
     */
    public SUDRTGameCoreManager coreManager;
    public final Context context;

    public CoreInstallAdapter(Context context, ConfigBundle configBundle) {
        super(configBundle);
        this.context = context;
        // The install directory is keyed by runtime version, so each runtime version gets its own
        // copy, e.g. files/sud/op/rt/coretemp/<runtime version>.
        this.installDir = new File(context.getFilesDir(), "sud/op/rt/coretemp/" + CoreFiles.getRuntimeVersion()).getAbsolutePath();
        this.cacheDir = new File(context.getCacheDir(), "sud/op/rt/corecache").getAbsolutePath();
    }

    /**
     * Copies a directory tree and returns code 0 on success or the first non-zero result. A source
     * that is missing, not a directory, or empty yields -10401. Because subdirectories recurse,
     * one empty subdirectory fails the whole copy.
     */
    public static ResultModel copyRuntimeDir(File sourceDir, File targetDir) {
        int index = 0;
        File[] listFiles = sourceDir.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            ResultModel result = new ResultModel();
            result.retCode = -10401;
            result.retMsg = "The source directory when the copy runtime is empty";
            return result;
        }
        FileUtils.createDir(targetDir.getAbsolutePath());
        int length = listFiles.length;
        while (index < length) {
            File source = listFiles[index];
            File target = new File(targetDir, source.getName());
            if (source.isDirectory()) {
                ResultModel dirResult = copyRuntimeDir(source, target);
                // A failure deep in the tree stops the loop and propagates unchanged.
                if (dirResult.retCode != 0) {
                    return dirResult;
                }
            } else {
                ResultModel fileResult = CoreFiles.copyFile(source.getAbsolutePath(), target.getAbsolutePath());
                if (fileResult.retCode != 0) {
                    return fileResult;
                }
            }
            index++;
        }
        ResultModel result = new ResultModel();
        result.retCode = 0;
        return result;
    }

    @Override // core.BaseCoreManager
    public SdkLibInfo getCoreConfig() {
        RuntimeConfig sdkConfig = SdkCore.initSession;
        // Null when the SDK config is not yet available.
        if (sdkConfig == null) {
            return null;
        }
        return sdkConfig.sdkCocosConfig;
    }

    @Override // core.BaseCoreManager
    public final boolean isCoreInfo(Object obj) {
        return obj instanceof CoreInfoHolder;
    }

    @Override // core.BaseCoreManager
    public final Object createCoreInfo(String path, String extra) {
        CoreInfoHolder coreInfoHolder = new CoreInfoHolder();
        coreInfoHolder.path = path;
        return coreInfoHolder;
    }

    @Override // core.BaseCoreManager
    public final void saveCoreInfo(long taskId, Object obj, CoreTaskListener listener) {
        // The cast assumes the object came from createCoreInfo, as isCoreInfo checks.
        CoreInfoHolder coreInfoHolder = (CoreInfoHolder) obj;
        CoreInfoStore.save(coreInfoHolder);
    }

    @Override // core.BaseCoreManager
    public final void createRuntime(int requestId, RuntimeTaskCallback callback) {
        // The result arrives on RuntimeCreateCallback, which also fills coreVersion and
        // coreManager.
        RuntimeCreator.create(this.context, null, new RuntimeCreateCallback(this, callback, requestId));
    }

    /**
     * Requires a prior prepareCore (coreDetail) and a successful createRuntime (coreManager,
     * coreVersion). Without them it fails at once and reports all three values. detail is only
     * echoed back when the install finishes.
     */
    public final void reinstallCore(int requestId, String detail, CoreInstallCallback callback) {
        String version = this.coreVersion;
        if (this.coreManager != null && this.coreDetail != null && !TextUtils.isEmpty(version)) {
            Bundle bundle = new Bundle();
            bundle.putString("rt_core_path", this.coreDetail);
            bundle.putBoolean("rt_core_reinstall", true);
            RuntimeLoader runtimeManager = RuntimeLoaderHolder.INSTANCE;
            CoreInstallRequest coreInstallRequest = new CoreInstallRequest(this, callback, version, detail);
            // Locks the shared runtime loader because the runtime, installing and
            // installCallbacks are read and changed together across requests.
            synchronized (runtimeManager) {
                SUDRT runtime = runtimeManager.runtime;
                SUDRTGameCoreManager manager = runtime == null ? null : (SUDRTGameCoreManager) runtime.getManager("rt_manager_core", null);
                if (manager == null) {
                    LogUtils.file("CocosRuntimeMgr", "getCoreManager error because runtime is null");
                }
                if (manager != null) {
                    // A version that is already installed skips installing and goes straight to
                    // loading.
                    if (version != null && manager.getCoreInfo(version) != null) {
                        coreInstallRequest.onInstallSuccess();
                        return;
                    } else if (runtimeManager.installing) {
                        // A core listing is already running: queue the listener until it finishes.
                        if (runtimeManager.installCallbacks == null) {
                            runtimeManager.installCallbacks = new ArrayList<>();
                        }
                        runtimeManager.installCallbacks.add(coreInstallRequest);
                        return;
                    } else {
                        // Set before listing so that concurrent calls queue instead of starting a
                        // second listing.
                        runtimeManager.installing = true;
                        manager.listCore(new CoreListCallback(manager, new CoreContext(manager, bundle, coreInstallRequest)));
                        return;
                    }
                }
                // Reached when the runtime was never created or has no core manager.
                coreInstallRequest.onInstallFailure(new RuntimeException("coreManager is null，Please call createRuntime successfully first"));
                return;
            }
        }
        callback.onInstallFailed("install fail: manager is:" + this.coreManager + " detailJsonath:" + this.coreDetail + " coreVersion:" + version);
    }

    @Override // core.BaseCoreManager
    public final CoreTaskInfo buildLoadTask(String version) {
        // A null parse result means there is no usable saved record, so no load task is built and
        // the caller falls back to installing.
        CoreInfoHolder coreInfoHolder = CoreInfoParser.parse(CoreInfoStore.prefs.getString("sudrt_game_cocos_core_info", ""));
        if (coreInfoHolder == null) {
            return null;
        }
        CoreTaskInfo taskInfo = new CoreTaskInfo();
        taskInfo.type = TaskType.LoadMGPackageCore;
        taskInfo.version = version;
        taskInfo.path = coreInfoHolder.path;
        taskInfo.targetDir = this.installDir;
        return taskInfo;
    }

    @Override // core.BaseCoreManager
    public final ResultModel prepareCore() {
        // Deleting first stops files from an earlier copy from surviving into the new install.
        FileUtils.deleteDir(this.installDir);
        FileUtils.createDir(this.installDir);
        // The source is cacheDir/dynamic_load/<runtime version>, matching the install directory's
        // version.
        String relativePath = "dynamic_load" + File.separator + CoreFiles.getRuntimeVersion();
        File targetDir = new File(this.installDir);
        ResultModel result = copyRuntimeDir(new File(this.cacheDir, relativePath), targetDir);
        this.coreDetail = new File(targetDir, "detail.json").getAbsolutePath();
        return result;
    }
}
