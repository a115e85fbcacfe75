/*
 * Receives download events: byte progress and status updates, then success with a path or a coded
 * failure, plus completion.
 */
package app.download;

import global.sud.gi.core.PkgDownloadStatus;

import app.request.ExtendInfo;

/**
 * 文件下载操作回调接口。
 */
public interface DownloadCallback {
  void onSuccess(String path, ExtendInfo extendInfo);

  void onFail(int code, String msg, ExtendInfo extendInfo);

  void onProgress(long currentBytes, long total);

  void onComplete();

  void onStatus(long now, long total, PkgDownloadStatus status);
}
