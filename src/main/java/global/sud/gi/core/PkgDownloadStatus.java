/*
 * Download stage reported through DownloadCallback.onStatus.
 */
package global.sud.gi.core;

public enum PkgDownloadStatus {
    PKG_DOWNLOAD_START,
    PKG_DOWNLOAD_COMPLETED
}
