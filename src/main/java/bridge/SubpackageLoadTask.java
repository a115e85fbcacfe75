/*
 * One subpackage load shared by every identical request (same code version, name and url; see
 * SubpackageManager). start downloads the url with the shared Downloader into the app's files dir
 * and reports to a SubpackageInstallCallback, which fans progress out to every listener and, once
 * the file is on disk, installs it once through the engine package manager. The listeners are the
 * task's SubpackageProgressListener and the waiting requests
 * (SubpackageTask); they are touched only while SubpackageManager.loadingTasks is held.
 */
package bridge;

import app.download.Downloader;

import global.sud.base.utils.Utils;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGamePackageManager;


import java.io.File;
import java.util.ArrayList;

public final class SubpackageLoadTask {
    public final SUDRTGamePackageManager packageManager;
    public final String gameId;
    public final String codeVersion;
    public final String name;
    public final String url;
    public final String root;
    public final ArrayList listeners = new ArrayList<>();

    public SubpackageLoadTask(SUDRTGamePackageManager packageManager, String gameId, String codeVersion,
                              String name, String url, String root) {
        this.packageManager = packageManager;
        this.gameId = gameId;
        this.codeVersion = codeVersion;
        this.name = name;
        this.url = url;
        this.root = root;
    }

    public final void addListener(InstallCallback listener) {
        listeners.add(listener);
    }

    /**
     * Drops one waiting request so it hears nothing more; the caller holds
     * SubpackageManager.loadingTasks.
     */
    public final void release(InstallCallback listener) {
        listeners.remove(listener);
    }

    public final void start() {
        String path = new File(Utils.getApp().getFilesDir(),
                "sud/op/subpackage/" + gameId + "/" + codeVersion + "/" + name + ".zip").getAbsolutePath();
        LogUtils.file("SUDOPSubpackageMgr", "download subpackage gameId:" + gameId + " name:" + name + " url:" + url + " path:" + path);
        Downloader.start(url, path, new SubpackageInstallCallback(this));
    }

    /**
     * Tells every listener of the task about a failed download or install, locking the task and
     * then the shared task list, the order the success and progress paths use.
     */
    public static void tryCallbackFailure(SubpackageLoadTask task, int code, String msg) {
        synchronized (task) {
            synchronized (SubpackageManager.loadingTasks) {
                ArrayList listeners = task.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((InstallCallback) listeners.get(i)).onFailure(code, msg);
                }
            }
        }
    }
}
