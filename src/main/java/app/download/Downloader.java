/*
 * The one downloader, used for the core zip, game packages and subpackages. It GETs a URL with
 * HttpURLConnection on the shared executor into "<path>.tmp", renames that to path when complete,
 * and, when a fid is given, checks it with FidUtils (MD5 unless another FIDType is given). Every
 * callback runs on the main thread: onStatus(start), onProgress at most every 100 ms, then either
 * onSuccess(path, null) or onFail(code, msg, null), and onComplete last.
 */
package app.download;

import global.sud.base.utils.FidUtils;
import global.sud.gi.base.ThreadUtils;
import global.sud.gi.core.PkgDownloadStatus;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.model.FIDType;
import install.PackageCallback;
import task.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each instance performs one download; the static start methods create it and queue it on the
 * shared executor.
 */
public final class Downloader implements Runnable {
    public final String url;
    public final String path;
    public final String fid;
    public final FIDType fidType;
    public final DownloadCallback callback;

    public Downloader(String url, String path, String fid, FIDType fidType, DownloadCallback callback) {
        this.url = url;
        this.path = path;
        this.fid = fid;
        // A null fidType falls back to MD5. The type is used only when a non-empty fid is given.
        this.fidType = fidType == null ? FIDType.MD5 : fidType;
        this.callback = callback;
    }

    /** Starts a download on TaskExecutor.executor; fid may be null (no check). */
    public static void start(String url, String path, String fid, FIDType fidType, DownloadCallback callback) {
        TaskExecutor.executor.execute(new Downloader(url, path, fid, fidType, callback));
    }

    /** Same, reporting to a PackageCallback: onProgress, onPrepared(path) or onFailure(code, msg). */
    public static void start(String url, String path, final PackageCallback callback) {
        // Adapter for PackageCallback users: onStatus, onComplete and the ExtendInfo argument are
        // dropped.
        start(url, path, null, null, new DownloadCallback() {
            @Override
            public void onSuccess(String file, app.request.ExtendInfo extendInfo) {
                callback.onPrepared(file);
            }

            @Override
            public void onFail(int code, String msg, app.request.ExtendInfo extendInfo) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onProgress(long currentBytes, long total) {
                callback.onProgress(currentBytes, total);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStatus(long now, long total, PkgDownloadStatus status) {
            }
        });
    }

    @Override
    public final void run() {
        ThreadUtils.postUITask(() -> callback.onStatus(0, 0, PkgDownloadStatus.PKG_DOWNLOAD_START));
        File target = new File(path);
        // Writing to a temp file beside the target means a partial or unchecked download never
        // sits at path.
        File temp = new File(path + ".tmp");
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                // The result of mkdirs is ignored. If the directory still does not exist,
                // FileOutputStream throws and the download fails with -1.
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // The HTTP status itself becomes the failure code, e.g. 404 gives onFail(404, ...).
            // The return still runs the finally block.
            if (code != HttpURLConnection.HTTP_OK) {
                fail(code, "http code " + code + " url:" + url);
                return;
            }
            // Is -1 when the server sends no length. Progress then reports -1 as the total until
            // the final report.
            final long total = connection.getContentLengthLong();
            in = connection.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            long done = 0;
            long lastReport = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = System.currentTimeMillis();
                // Throttles progress to one report per 100 ms. Because lastReport starts at 0, the
                // first chunk always reports.
                if (now - lastReport > 100) {
                    lastReport = now;
                    final long current = done;
                    ThreadUtils.postUITask(() -> callback.onProgress(current, total));
                }
            }
            out.close();
            // Closing before the fid check and the rename flushes the file. Setting out to null
            // keeps the finally block from closing it twice.
            out = null;
            final long size = done;
            // The last progress report always arrives. With an unknown total of -1 and 5000 bytes
            // read, it reports (5000, 5000).
            ThreadUtils.postUITask(() -> callback.onProgress(size, total > 0 ? total : size));
            // The check is skipped for a null or empty fid. The comparison ignores case, so an
            // upper-case hex fid still matches. A mismatch deletes the temp file and fails with
            // -2.
            if (fid != null && !fid.isEmpty() && !fid.equalsIgnoreCase(FidUtils.getFid(temp.getAbsolutePath(), fidType))) {
                temp.delete();
                fail(-2, "fid check fail url:" + url);
                return;
            }
            // Removes any older file at path so that it cannot block the rename. A failed rename
            // reports -3.
            target.delete();
            if (!temp.renameTo(target)) {
                fail(-3, "rename fail:" + path);
                return;
            }
            LogUtils.file("Downloader", "download success url:" + url + " path:" + path);
            // The completed status, onSuccess and onComplete are posted as one task, so they run
            // in that order with nothing between them.
            ThreadUtils.postUITask(() -> {
                callback.onStatus(size, size, PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED);
                callback.onSuccess(path, null);
                callback.onComplete();
            });
        } catch (Exception e) {
            // Any exception, including a timeout or a write error, discards the partial temp file
            // and reports -1.
            temp.delete();
            fail(-1, "download fail url:" + url + " error:" + e);
        } finally {
            util.TryCloseUtils.tryClose(in);
            util.TryCloseUtils.tryClose(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Logs the message, then posts onFail and onComplete together so that onComplete always comes
     * last. ExtendInfo is always null.
     */
    private void fail(final int code, final String msg) {
        LogUtils.file("Downloader", msg);
        ThreadUtils.postUITask(() -> {
            callback.onFail(code, msg, null);
            callback.onComplete();
        });
    }
}
