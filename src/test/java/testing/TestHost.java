package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import global.sud.gi.core.SUDGI;
import global.sud.op.runtime.core.SUDOP;
import global.sud.op.runtime.core.listener.SUDOPAuthListener;
import global.sud.op.runtime.core.listener.SUDOPInitSDKListener;
import global.sud.op.runtime.core.listener.SUDOPUninitSDKListener;
import server.StandInServer;

/**
 * What the tests share: the stand-in backend on this machine (its address set as init_url), a main
 * looper that runs until something happened, and initSDK + auth as a host app calls them.
 * Each test class runs in a JVM of its own (surefire reuseForks=false).
 */
public final class TestHost {
    public static StandInServer server;

    public static StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
        SUDGI.getCfg().getAdvancedConfigMap().put("init_url", server.initUrl());
        return server;
    }

    /** Runs the main looper (its clock 10 ms a step) until done holds; fails after 20 s. */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Result of a listener with onSuccess()/onFailure(code, msg). */
    public static class Answer implements SUDOPInitSDKListener, SUDOPAuthListener, SUDOPUninitSDKListener {
        public Integer code;
        public String msg;

        @Override
        public void onSuccess() {
            code = 0;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public Answer await() {
            runUntil(() -> code != null);
            return this;
        }
    }

    /** initSDK then auth against the stand-in server; fails the test if either fails. */
    public static void initAndAuth() throws Exception {
        server();
        Answer init = new Answer();
        SUDOP.initSDK(RuntimeEnvironment.getApplication(), "app-1", "key-1", init);
        if (init.await().code != 0) {
            fail("initSDK: " + init.code + " " + init.msg);
        }
        Answer auth = new Answer();
        SUDOP.auth("user-signature", auth);
        if (auth.await().code != 0) {
            fail("auth: " + auth.code + " " + auth.msg);
        }
    }
}
