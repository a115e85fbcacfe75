/*
 * File helpers of the core install: the version that names the core directories (the Cocos core
 * version from the init reply, "" before init) and a plain file copy that reports a ResultModel.
 */
package util;

import app.data.ResultModel;
import sdkcore.SdkCore;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CoreFiles {
    public static String getRuntimeVersion() {
        if (SdkCore.initSession == null || SdkCore.initSession.sdkCocosConfig == null) {
            return "";
        }
        return SdkCore.initSession.sdkCocosConfig.version;
    }

    /** Copies one file; code 0 on success, -10402 with the error otherwise. */
    public static ResultModel copyFile(String sourcePath, String targetPath) {
        ResultModel result = new ResultModel();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(sourcePath);
            out = new FileOutputStream(targetPath);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            result.retCode = 0;
        } catch (Exception e) {
            result.retCode = -10402;
            result.retMsg = "copy file fail:" + sourcePath + " error:" + e;
        } finally {
            util.TryCloseUtils.tryClose(in);
            util.TryCloseUtils.tryClose(out);
        }
        return result;
    }
}
