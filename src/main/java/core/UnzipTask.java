/*
 * One unzip run for ZipUtils: the installer that receives progress (posted on its handler), errors
 * and the delete-package question, plus the package description handed back to it.
 */
package core;

import android.os.Handler;

public final class UnzipTask {
    public final Installer installer;
    public final Object packageInfo;

    public UnzipTask(Installer installer, Object packageInfo) {
        this.installer = installer;
        this.packageInfo = packageInfo;
    }

    public abstract static class Installer {
        public Handler handler;
        public String packagePath;

        public abstract void onUnzipProgress(float percent);

        public abstract void onUnzipError(Exception error);

        public abstract boolean shouldDeletePackage(Object packageInfo);
    }
}
