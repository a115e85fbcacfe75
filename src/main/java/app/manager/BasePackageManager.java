/*
 * Base of the game package managers: the steps a manager fills in (paths, install check, download
 * result, processing of a downloaded package) plus the shared parts: the store of download records,
 * the running total of installed bytes and loadPackage, which answers its listener at once.
 */
package app.manager;

import app.config.ConfigBundle;
import app.download.DownloadCallback;
import app.download.DownloadInfo;
import app.download.ResultListener;
import app.gameinfo.PackageInfo;
import app.process.ProcessCallback;
import app.request.ExtendInfo;

import java.io.File;
import java.util.ArrayList;

public abstract class BasePackageManager {
    public final ConfigBundle config;
    public final RecordStore recordStore = new RecordStore();
    public long installedSize;

    public BasePackageManager(ConfigBundle config) {
        this.config = config;
    }

    public abstract boolean isOnlinePackageInstalled(PackageInfo model);

    public abstract String resolvePath(String relativePath);

    public abstract String resolveFilePath(String key);

    public abstract String getStreamingAssetsDir(String filePath);

    public abstract void reportProgress(long size, String fileName, ResultListener listener);

    public abstract void handleDownloadResult(String path, Object extendInfo, ExtendInfo info, DownloadCallback callback);

    public abstract void processDownloadPackage(File file, DownloadInfo request, ProcessCallback callback);

    public void onPackageInstalled(long size) {
        installedSize += size;
    }

    public void loadPackage(int index, long timestamp, String key, ResultListener listener) {
        listener.onResult(true, key, false);
    }

    /** Keeps the records of installed downloads. */
    public static final class RecordStore {
        public final ArrayList<DownloadInfo> records = new ArrayList<>();

        public void save(DownloadInfo record) {
            records.add(record);
        }
    }
}
