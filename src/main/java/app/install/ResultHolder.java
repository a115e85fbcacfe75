/*
 * Mutable box passed through callbacks so the ResultModel can be read later.
 */
package app.install;

import app.data.ResultModel;

/**
 * 插件安装结果持有者类
 * 该类用于持有插件安装操作的返回结果，封装了安装操作的返回状态信息。
 *
 */
public final class ResultHolder {
    public ResultModel result;
}
