/*
 * Core manager of one engine, as EngineHub hands it out. load creates the runtime and reports
 * whether the core for the init reply's version (SdkCore.initSession.sdkCocosConfig) is installed;
 * download fetches that core's zip for this device's ABI into cacheDir; install unzips it into
 * cacheDir/dynamic_load/<version>, lets prepareCore build the install directory, installs it through
 * the engine's core manager (reinstallCore) and saves the core record. The engine-specific steps
 * are the abstract methods.
 */
package core;

import android.text.TextUtils;

import app.config.ConfigBundle;
import app.data.ResultModel;
import app.download.DownloadCallback;
import app.download.Downloader;
import callback.CoreInstallCallback;
import callback.RuntimeTaskCallback;
import fileutil.FileUtils;
import global.sud.gi.base.ThreadUtils;
import global.sud.logger.LogUtils;
import util.CpuAbi;
import util.ZipUtils;
import sdk.SdkLibInfo;
import task.CoreTaskInfo;
import task.TaskExecutor;
import task.TaskType;
import util.CoreFiles;

import java.io.File;

public abstract class BaseCoreManager {
    public final ConfigBundle config;
    public String installDir;
    public String cacheDir;

    public BaseCoreManager(ConfigBundle config) {
        this.config = config;
    }

    public abstract SdkLibInfo getCoreConfig();

    public abstract boolean isCoreInfo(Object obj);

    public abstract Object createCoreInfo(String path, String extra);

    public abstract void saveCoreInfo(long taskId, Object obj, CoreTaskListener listener);

    public abstract void createRuntime(int requestId, RuntimeTaskCallback callback);

    public abstract CoreTaskInfo buildLoadTask(String version);

    public abstract ResultModel prepareCore();

    public abstract void reinstallCore(int requestId, String detail, CoreInstallCallback callback);

    /** The core config, or null when its version, key or arm64 URL is empty. */
    public SdkLibInfo resolveCoreConfig() {
        SdkLibInfo coreConfig = getCoreConfig();
        if (coreConfig == null || TextUtils.isEmpty(coreConfig.version) || TextUtils.isEmpty(coreConfig.key)
                || TextUtils.isEmpty(coreConfig.urlArm64V8a)) {
            return null;
        }
        return coreConfig;
    }

    public void load(int engine, RuntimeTaskCallback callback) {
        createRuntime(engine, callback);
    }

    /** abi is what the check reported (the runtime version), so the ABI is read here. */
    public void download(int engine, TaskType type, String abi, DownloadCallback callback) {
        SdkLibInfo coreConfig = resolveCoreConfig();
        String url;
        switch (CpuAbi.primaryAbi()) {
            case "armeabi-v7a":
                url = coreConfig.urlArmeabiV7a;
                break;
            case "x86":
                url = coreConfig.urlX86;
                break;
            case "x86_64":
                url = coreConfig.urlX86_64;
                break;
            default:
                url = coreConfig.urlArm64V8a;
                break;
        }
        LogUtils.file("OpenPassRuntime2CoreManager", "download core " + type + " url:" + url);
        Downloader.start(url, new File(cacheDir, coreConfig.version + ".zip").getAbsolutePath(), null, null, callback);
    }

    public void install(final int engine, final String path, final CoreInstallCallback callback) {
        callback.onInstallStart();
        TaskExecutor.executor.execute(() -> {
            String unzipDir = new File(cacheDir, "dynamic_load" + File.separator + CoreFiles.getRuntimeVersion()).getAbsolutePath();
            FileUtils.deleteDir(unzipDir);
            final boolean unzipped = ZipUtils.unzip(path, unzipDir, null);
            final ResultModel result = unzipped ? prepareCore() : null;
            ThreadUtils.postUITask(() -> {
                if (!unzipped) {
                    callback.onInstallFailed("unzip core fail:" + path);
                } else if (result.retCode != 0) {
                    callback.onInstallFailed("prepareCore fail:(" + result.retCode + ")" + result.retMsg);
                } else {
                    reinstallCore(engine, installDir, new CoreInstallCallback() {
                        @Override
                        public void onInstallStart() {
                        }

                        @Override
                        public void onInstallProgress(float progress) {
                            callback.onInstallProgress(progress);
                        }

                        @Override
                        public void onInstallFinished(String detail) {
                            saveCoreInfo(engine, createCoreInfo(detail, CoreFiles.getRuntimeVersion()), null);
                            callback.onInstallFinished(detail);
                        }

                        @Override
                        public void onInstallFailed(String msg) {
                            callback.onInstallFailed(msg);
                        }
                    });
                }
            });
        });
    }
}
