package global.sud.logger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import global.sud.gi.logger.SudLogger;
import global.sud.op.runtime.core.SUDOP;
import sdkcore.SdkCore;
import testing.TestHost;

/** Job 14: what initSDK logs reaches logcat through SudLogger, from its level up, and the file log through LogUtils. */
@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    static boolean logcat(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void initSDKLogsToLogcatFromTheLevelUpAndToTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.server();
        TestHost.Answer init = new TestHost.Answer();
        SUDOP.initSDK(app, "app-1", "key-1", init);
        init.await();
        assertTrue(logcat(SdkCore.TAG, "initSDK"));
        File log = new File(app.getFilesDir(), "sud_log/sud.log");
        TestHost.runUntil(() -> read(log).contains("SudRuntimeMgr: initSDK appId:app-1  appKey:***"));

        SudLogger.setLogLevel(Log.WARN);
        ShadowLog.clear();
        SUDOP.initSDK(app, "", "key-1", new TestHost.Answer());
        assertFalse(logcat(SdkCore.TAG, "initSDK"));
        assertTrue(logcat("SUDOPInitSDKParams", "Please check appId invalid"));
    }
}
