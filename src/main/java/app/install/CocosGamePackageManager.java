/*
 * Installs downloaded Cocos game packages through the runtime's package manager and maps the
 * outcome back to download callbacks. processDownloadPackage wraps a fresh ResultModel in a
 * ResultHolder and queues an InstallRequest with an InstallCallback, which fills the model and calls
 * ProcessCallback. handleDownloadResult expects such a holder as its extendInfo and picks
 * onSuccess or onFail by retCode. Paths resolve under a csapp directory inside the app's files
 * dir. The runtime package manager comes from RuntimeCreator.gameRuntime, and steps that need it
 * report failure when it is absent.
 */
package app.install;

import loader.InstallQueueHolder;
import loader.PackageInstallQueue;

import app.listener.RuntimeWrapper;

import app.util.FileNameUtils;

import app.runtime.RuntimeCreator;

import loader.InstallRequest;

import android.content.Context;
import android.os.Bundle;

import app.config.ConfigBundle;
import app.data.ResultModel;

import app.download.DownloadCallback;
import app.download.DownloadInfo;
import app.download.ResultListener;
import app.gameinfo.PackageInfo;
import app.manager.BasePackageManager;
import app.process.ProcessCallback;
import app.request.ExtendInfo;

import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGamePackageManager;

import java.io.File;

/**
 * Cocos 小游戏包管理器
 * 通过运行时的包管理器安装下载完成的游戏包，并将处理结果回调给下载流程。
 *
 */
public final class CocosGamePackageManager extends BasePackageManager {
    public static final String TAG = "SUDGI " + CocosGamePackageManager.class.getSimpleName();
    public final Context context;
    /**
     * Absolute path of filesDir/sud/mgp/csapp; resolvePath puts every relative path under it.
     */
    public final String rootDir;

    public CocosGamePackageManager(Context context, ConfigBundle config) {
        super(config);
        rootDir = new File(context.getFilesDir(), "sud/mgp/csapp").getAbsolutePath();
        new File(context.getFilesDir(), "sud/mgp/csapp/embed").getAbsolutePath();
        context.getAssets();
        this.context = context;
    }

    /**
     * Returns null when no game runtime exists yet, or when the object registered as
     * rt_manager_game_package is not a SUDRTGamePackageManager, so callers must check for null.
     */
    public static SUDRTGamePackageManager getPackageManager() {
        RuntimeWrapper gameRuntime = RuntimeCreator.gameRuntime;
        if (gameRuntime == null) {
            LogUtils.file("CocosRealSudGamePackageManager", "getPackageManager sudRuntime2GameRuntime is null");
            return null;
        }
        Object manager = gameRuntime.getManager("rt_manager_game_package", null);
        return manager instanceof SUDRTGamePackageManager ? (SUDRTGamePackageManager) manager : null;
    }

    @Override
    public final boolean isOnlinePackageInstalled(PackageInfo model) {
        if (getPackageManager() == null) {
            LogUtils.file("CocosRealSudGamePackageManager", "isOnlinePackageInstalled return false because packageManager is null");
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final String resolvePath(String relativePath) {
        // The input is neither checked nor normalized: "g1/main.zip" becomes rootDir +
        // "/g1/main.zip".
        return rootDir + "/" + relativePath;
    }

    @Override
    public final String resolveFilePath(String key) {
        // The key is first turned into a file name by FileNameUtils, then placed directly under
        // rootDir.
        return resolvePath(FileNameUtils.toFileName(key));
    }

    @Override
    public final String getStreamingAssetsDir(String filePath) {
        // The last path component is replaced: "/a/b/game.zip"
        // gives "/a/b/StreamingAssets". A path without a slash makes lastIndexOf return -1, and
        // substring throws.
        return (filePath.substring(0, filePath.lastIndexOf('/')) + "/StreamingAssets");
    }

    @Override
    public final void reportProgress(long size, String fileName, ResultListener listener) {
    }

    @Override
    public final void handleDownloadResult(String path, Object extendInfo, ExtendInfo info, DownloadCallback callback) {
        // Only a ResultHolder counts as a processing result; any other extendInfo, including null,
        // is reported as a failure with code -1.
        if (extendInfo instanceof ResultHolder) {
            ResultModel resultModel = ((ResultHolder) extendInfo).result;
            if (resultModel == null) {
                callback.onFail(-1, "sudResultModel is null", info);
            } else if (resultModel.retCode == 0) {
                LogUtils.file("CocosRealSudGamePackageManager", "onDownloadSuccess path=" + path);
                SudLogger.d(TAG, "onDownloadSuccess path=" + path);
                callback.onSuccess(path, info);
            } else {
                LogUtils.file("CocosRealSudGamePackageManager", "postDownloadSuccess fail:(" + resultModel.retCode + ")" + resultModel.retMsg);
                SudLogger.d(TAG, "postDownloadSuccess fail:(" + resultModel.retCode + ")" + resultModel.retMsg);
                // The model's own code and message pass through unchanged, for example -1 with the
                // install failure text.
                callback.onFail(resultModel.retCode, resultModel.retMsg, info);
            }
        } else {
            LogUtils.file("CocosRealSudGamePackageManager", "extendInfo empty");
            SudLogger.d(TAG, "extendInfo empty");
            callback.onFail(-1, "extendInfo empty", info);
        }
    }

    @Override
    public final void processDownloadPackage(File file, DownloadInfo request, ProcessCallback callback) {
        LogUtils.file("CocosRealSudGamePackageManager", "processDownloadPackage");
        // The holder and resultModel are shared with InstallCallback, which fills resultModel in
        // place before calling back.
        ResultHolder holder = new ResultHolder();
        String absolutePath = file.getAbsolutePath();
        ResultModel resultModel = new ResultModel();
        holder.result = resultModel;
        SUDRTGamePackageManager manager = getPackageManager();
        // Without a runtime package manager, the callback is still answered at once with retCode
        // -1 and the holder.
        if (manager == null) {
            LogUtils.file("CocosRealSudGamePackageManager", "processDownloadPackage SudRuntime2GamePackageManager is null");
            resultModel.retCode = -1;
            resultModel.retMsg = "processDownloadPackage SudRuntime2GamePackageManager is null";
            callback.onProcessed(holder);
            return;
        }
        // The request's name is the package's game id.
        Bundle bundle = new Bundle();
        bundle.putString("rt_package_content_path", absolutePath);
        bundle.putString("rt_package_game_id", request.name);
        PackageInstallQueue queue = InstallQueueHolder.queue;
        InstallCallback installCallback = new InstallCallback(this, request, callback, holder, resultModel);
        // 将安装任务加入队列并触发执行
        synchronized (queue) {
            InstallRequest task = new InstallRequest(queue, bundle, installCallback);
            queue.pending.add(task);
            queue.installNext();
        }
    }
}
