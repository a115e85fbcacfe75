/*
 * Loads one game package for SUDRT.loadPackage (RuntimeWrapper builds it from a copy of the load
 * params, so the work starts in the constructor) and answers the SUDRTFSMGame on the main thread.
 * By pathType: GAME_ID and SIGNATURE take the package URL and code version from the signature's
 * game_meta_str (the signature is params.path for SIGNATURE, params.gameSignature otherwise) and
 * download it unless that version of the game is already installed; URL downloads params.path;
 * FILE installs the file at params.path, where a relative path names a file in the app's assets
 * (assetFile), copied out first by AssetCopyTask; DIR has nothing to install. A package file goes
 * HashTask (fid) -> QueueInstallTask -> PackageInstallQueue -> the engine's installPackage, and
 * TaskInstallListener brings the result back. The third argument of onGameLoadingProgress is a
 * percent: download 0..90, install 90..100. Every failure ends in onFailure(code, msg).
 */
package loader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.download.DownloadCallback;
import app.download.Downloader;
import app.gameinfo.PackageInfo;
import app.request.ExtendInfo;
import app.runtime.RuntimeCreator;
import app.util.FileNameUtils;

import global.sud.gi.base.ThreadUtils;
import global.sud.gi.core.PkgDownloadStatus;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTFSMGame;
import global.sud.op.runtime.core.SUDRTFSTAPP;
import global.sud.op.runtime.core.SUDRTGameConfig;
import global.sud.op.runtime.core.SUDRTGamePackageManager;
import global.sud.op.runtime.core.model.SUDOPGameInfo;
import global.sud.op.runtime.core.model.SUDOPGamePathType;
import global.sud.op.runtime.core.model.SUDRTLoadGameParams;

import org.json.JSONObject;

import task.TaskExecutor;

import java.io.File;

public final class PackageInstallTask implements SUDRTFSTAPP, DownloadCallback {
    public static final String installTag = "SudRuntime2PkgTask";
    public final SUDRTLoadGameParams params;
    public final SUDRTFSMGame fsmGame;
    public final Application application;
    public final String gameId;
    public String assetFile;
    public String packageVersion;
    public String packagePath;
    public String fid;
    /**
     * 0 new, 1 downloading, 3 hashing and installing, 4 loaded, -1 failed.
     */
    public int state;
    public PackageInfo packageInfo;

    public PackageInstallTask(SUDRTLoadGameParams params, SUDRTFSMGame fsmGame) {
        this.params = params;
        this.fsmGame = fsmGame;
        this.application = (Application) params.context.getApplicationContext();
        this.gameId = params.gameId;
        this.packageVersion = params.version;
        this.packageInfo = new PackageInfo();
        this.packageInfo.gameId = params.gameId;
        this.packageInfo.codeVersion = params.version;
        start();
    }

    private void start() {
        LogUtils.file(installTag, "loadPackage gameId:" + gameId + " pathType:" + params.pathType);
        SUDOPGamePathType pathType = params.pathType;
        if (pathType == SUDOPGamePathType.GAME_ID || pathType == SUDOPGamePathType.SIGNATURE) {
            String signature = pathType == SUDOPGamePathType.SIGNATURE ? params.path : params.gameSignature;
            try {
                packageInfo = PackageInfo.parse(new JSONObject(signature).getString("game_meta_str"));
            } catch (Exception e) {
                onFailure(-1, "parse game signature fail:" + e);
                return;
            }
            packageVersion = packageInfo.codeVersion;
            if (isInstalled()) {
                LogUtils.file(installTag, "package already installed gameId:" + gameId + " version:" + packageVersion);
                finish();
                return;
            }
            download(packageInfo.packageUrl);
        } else if (pathType == SUDOPGamePathType.URL) {
            download(params.path);
        } else if (pathType == SUDOPGamePathType.FILE) {
            if (params.path.startsWith("/")) {
                installFile(params.path);
            } else {
                assetFile = params.path;
                TaskExecutor.executor.execute(new AssetCopyTask(this));
            }
        } else if (pathType == SUDOPGamePathType.DIR) {
            finish();
        } else {
            onFailure(-1, "unsupported pathType:" + pathType);
        }
    }

    private void download(String url) {
        state = 1;
        String path = new File(application.getFilesDir(), "sud/mgp/csapp/" + FileNameUtils.toFileName(url)).getAbsolutePath();
        Downloader.start(url, path, null, null, this);
    }

    private void installFile(String path) {
        packagePath = path;
        state = 3;
        TaskExecutor.executor.execute(new HashTask(this, path, false));
    }

    private SharedPreferences installedVersions() {
        return application.getSharedPreferences("sudrt_game_package_info", Context.MODE_PRIVATE);
    }

    private static SUDRTGamePackageManager packageManager() {
        SUDRT runtime = RuntimeCreator.runtime;
        return runtime == null ? null : (SUDRTGamePackageManager) runtime.getManager("rt_manager_game_package", null);
    }

    private boolean isInstalled() {
        SUDRTGamePackageManager packageManager = packageManager();
        return packageManager != null && !TextUtils.isEmpty(packageManager.getPackagePath(gameId))
                && !TextUtils.isEmpty(packageVersion) && packageVersion.equals(installedVersions().getString(gameId, null));
    }

    private void progress(int stage, int percent) {
        ThreadUtils.postUITask(() -> fsmGame.onGameLoadingProgress(stage, 0, percent));
    }

    private void finish() {
        state = 4;
        SUDOPGameInfo gameInfo = new SUDOPGameInfo();
        gameInfo.codeVersion = packageVersion;
        SUDRTGamePackageManager packageManager = packageManager();
        SUDRTGameConfig config = packageManager == null ? null : packageManager.getGameConfig(gameId, packageVersion == null ? "" : packageVersion);
        if (config != null) {
            gameInfo.deviceOrientation = config.deviceOrientation();
        }
        progress(2, 100);
        ThreadUtils.postUITask(() -> fsmGame.onSuccess(gameInfo, packageInfo));
    }

    /** The engine installed the package: remember its version, then answer success. */
    public final void onInstalled() {
        LogUtils.file(installTag, "installPackage success gameId:" + gameId + " fid:" + fid);
        installedVersions().edit().putString(gameId, packageVersion).apply();
        finish();
    }

    public final void onInstallProgress(float progress) {
        progress(2, 90 + (int) (progress * 10 / 100));
    }

    public final void onFailure(int code, String msg) {
        LogUtils.file(installTag, "loadPackage fail gameId:" + gameId + " code:" + code + " msg:" + msg);
        state = -1;
        ThreadUtils.postUITask(() -> fsmGame.onFailure(code, msg));
    }

    @Override
    public final void onSuccess(String path, ExtendInfo extendInfo) {
        installFile(path);
    }

    @Override
    public final void onFail(int code, String msg, ExtendInfo extendInfo) {
        onFailure(code, msg);
    }

    @Override
    public final void onProgress(long currentBytes, long total) {
        if (total > 0) {
            progress(1, (int) (currentBytes * 90 / total));
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onStatus(long now, long total, PkgDownloadStatus status) {
    }
}
