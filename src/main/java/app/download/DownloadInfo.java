/*
 * Mutable download record whose byte counters offset, size and total start at zero.
 */
package app.download;

/**
 * 下载信息
 */
public final class DownloadInfo {
  public String name = "";
  public String path;
  public String md5 = "";
  public String root = "";
  public long offset = 0;
  public long size = 0;
  public long total = 0;
  public int type;
  public long installTime;
}
