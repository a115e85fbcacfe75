package global.sud.op.runtime.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.sud.op.runtime.core.listener.SUDOPInitSDKListener;

/** The checks SUDOP.initSDK makes before it asks any server. */
@RunWith(RobolectricTestRunner.class)
public class InitSDKChecksTest {

    static final class Result implements SUDOPInitSDKListener {
        Integer code;
        String msg;

        @Override
        public void onSuccess() {
            code = 0;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Test
    public void emptyAppIdIsRefused() {
        Result result = new Result();
        SUDOP.initSDK(RuntimeEnvironment.getApplication(), "", "key", result);
        assertEquals(Integer.valueOf(-10104), result.code);
        assertEquals("Parameters cannot be empty", result.msg);
    }

    @Test
    public void callOffTheMainThreadIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Result> result = new AtomicReference<>(new Result());
        Thread thread = new Thread(() -> SUDOP.initSDK(context, "app", "key", result.get()));
        thread.start();
        thread.join();
        assertEquals(Integer.valueOf(-1), result.get().code);
    }
}
