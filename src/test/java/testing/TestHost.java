package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import global.sud.gi.core.SUDGI;
import global.sud.op.runtime.core.SUDOP;
import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.listener.SUDOPAuthListener;
import global.sud.op.runtime.core.listener.SUDOPGetGameInformationListener;
import global.sud.op.runtime.core.listener.SUDOPGetGameSignatureListener;
import global.sud.op.runtime.core.listener.SUDOPInitSDKListener;
import global.sud.op.runtime.core.listener.SUDOPStartGameListener;
import global.sud.op.runtime.core.listener.SUDOPUninitSDKListener;
import global.sud.op.runtime.core.model.SUDOPGameInfo;
import global.sud.op.runtime.core.model.SUDOPGameInformationModel;
import global.sud.op.runtime.hub.widget.SUDOPGameView;
import server.StandInServer;

/**
 * What the tests share: the stand-in backend on this machine (its address set as init_url) and the
 * bodies it received, a main looper that runs until something happened, initSDK + auth as a host
 * app calls them, and a host's start listener.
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

    /** Bodies of the requests the stand-in server received on path, in order. */
    public static List<JSONObject> received(String path) {
        synchronized (server.received) {
            return server.received.stream().filter(r -> path.equals(r.optString("path")))
                    .map(r -> r.optJSONObject("body")).collect(Collectors.toList());
        }
    }

    /** Result of a SUDOP session listener: onSuccess (value: the signature or model) or onFailure(code, msg). */
    public static class Answer implements SUDOPInitSDKListener, SUDOPAuthListener, SUDOPUninitSDKListener,
            SUDOPGetGameSignatureListener, SUDOPGetGameInformationListener {
        public Integer code;
        public String msg;
        public Object value;

        @Override
        public void onSuccess() {
            code = 0;
        }

        @Override
        public void onSuccess(String gameSignature) {
            value = gameSignature;
            code = 0;
        }

        @Override
        public void onSuccess(SUDOPGameInformationModel game) {
            value = game;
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

    /** A host's start listener: puts the game view into an Activity's layout and keeps what it heard. */
    public static class Game implements SUDOPStartGameListener {
        public final FrameLayout layout = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        public final List<Integer> progress = new ArrayList<>();
        public SUDOPGameView gameView;
        public SUDRTGameHandle handle;
        public String successId;
        public Integer code;
        public String msg;

        @Override
        public void onGameViewCreated(View view) {
            gameView = (SUDOPGameView) view;
            layout.addView(view);
        }

        @Override
        public void onGamePkgDecrypt(GamePkgDecryptHandle handle, String extraInfo) {
        }

        @Override
        public void onCreated(SUDRTGameHandle gameHandler, SUDOPGameInfo gameInfo) {
        }

        @Override
        public void onSuccess(String taskId, SUDRTGameHandle gameHandler) {
            successId = taskId;
            handle = gameHandler;
        }

        @Override
        public void onProgress(int value) {
            progress.add(value);
        }

        @Override
        public void onFailure(int code, String error_msg) {
            this.code = code;
            this.msg = error_msg;
        }

        /** Runs until the start ends; fails the test if it failed. */
        public Game await() {
            runUntil(() -> successId != null || code != null);
            if (code != null) {
                fail("start: " + code + " " + msg);
            }
            return this;
        }
    }
}
