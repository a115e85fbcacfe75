/*
 * STAND-IN for the download library's context provider (OkDownload's OkDownloadProvider). The SDK
 * only uses its one member: the application context, set by SUDOP.initSDK.
 */
package com.sud.okdownload;

import android.content.Context;

public final class OkDownloadProvider {
    public static Context context;
}
