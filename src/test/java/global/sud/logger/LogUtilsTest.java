package global.sud.logger;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.sud.base.utils.Utils;

/** LogUtils.file appends the line to the file log under the app's files dir. */
@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void fileWritesTheLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.initContext(app);
        LogUtils.file("LogUtilsTest", "hello file log");
        File log = new File(app.getFilesDir(), "sud_log/sud.log");
        String text = "";
        for (int i = 0; i < 200 && !text.contains("hello file log"); i++) {
            Thread.sleep(10);
            text = log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
        }
        assertTrue(text, text.contains("LogUtilsTest: hello file log"));
    }
}
