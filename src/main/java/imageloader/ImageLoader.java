/*
 * Minimal image loader: with(context).load(url).into(imageView) fetches the URL on a background
 * thread with HttpURLConnection, decodes it with BitmapFactory and sets the bitmap on the UI
 * thread. A failed fetch leaves the image view as it was.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import global.sud.gi.base.ThreadUtils;
import global.sud.logger.LogUtils;
import task.TaskExecutor;

/**
 * Each loader carries one URL from load to into; it holds no cache and no queue of requests.
 */
public final class ImageLoader {
    public String url;

    private ImageLoader() {
    }

    /**
     * The context is not used, and each call returns a new loader, so two loads never share a URL.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView view) {
        // The URL is read when into is called, so a later load on the same loader does not change
        // this fetch.
        final String url = this.url;
        TaskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    final Bitmap bitmap;
                    // The stream is closed once decoding ends, before the bitmap is posted.
                    try (InputStream in = conn.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    // Data that BitmapFactory cannot decode gives null: the view keeps its image
                    // and nothing is logged.
                    if (bitmap == null) {
                        return;
                    }
                    // The fetch runs on a worker thread, so the view is touched only on the UI
                    // thread.
                    ThreadUtils.postUITask(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    LogUtils.file("ImageLoader", "load fail url:" + url + " error:" + LogUtils.getErrorInfo(e));
                } finally {
                    // conn stays null when building the URL or opening the connection threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
