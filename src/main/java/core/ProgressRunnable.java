/*
 * Posted to the installer's handler by ZipUtils: hands one unzip percent to the installer.
 */
package core;

public final class ProgressRunnable implements Runnable {
    public final UnzipTask task;
    public final float percent;

    public ProgressRunnable(UnzipTask task, float percent) {
        this.task = task;
        this.percent = percent;
    }

    @Override
    public final void run() {
        task.installer.onUnzipProgress(percent);
    }
}
