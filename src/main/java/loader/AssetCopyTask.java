/*
 * Copies a bundled package asset into app-private storage and then posts the result to
 * CopyResultTask on the UI thread.
 */
package loader;

import android.app.Application;

import global.sud.gi.base.ThreadUtils;
import global.sud.logger.LogUtils;
import fileutil.FileUtils;
import util.AssetUtil;
import util.Md5Util;

import java.io.File;

public final class AssetCopyTask implements Runnable {

    public final PackageInstallTask info;

    public AssetCopyTask(PackageInstallTask installTask) {
        this.info = installTask;
    }

    @Override
    public final void run() {
        PackageInstallTask installTask = this.info;
        Application application = installTask.application;
        String assetFile = installTask.assetFile;
        String absolutePath = new File(application.getFilesDir(), "sud/op/rt/assets/pkg").getAbsolutePath();
        FileUtils.createDir(absolutePath);
        // The file name is the md5 of gameId, asset path and package version joined together. A
        // different game or version therefore lands in a different file, while the same triple
        // always targets the same name.
        String fileName = Md5Util.md5(installTask.gameId + assetFile + installTask.packageVersion);
        File file = new File(absolutePath, fileName);
        boolean copied = AssetUtil.copyAsset(application, assetFile, file);
        LogUtils.file("SudRuntime2PkgTask", "copyAssetsToFile copyResult:" + copied + " assetFile:" + assetFile + " outPath:" + file);
        ThreadUtils.postUITask(new CopyResultTask(installTask, copied, file));
    }
}
