package global.sud.op.runtime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.initAndAuth;
import static testing.TestHost.received;
import static testing.TestHost.runUntil;

import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.sud.gi.core.SUDGI;
import global.sud.op.runtime.core.model.SUDOPGameInformationModel;
import server.StandInServer;
import testing.TestHost;
import testing.TestHost.Answer;

/** initSDK, auth, uninitSDK, getGameSignature, getGameInformation and the session's timers. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    // The session is static and lives across the tests of this class: each test ends uninitialised.
    @After
    public void uninit() {
        if (TestHost.server != null) {
            TestHost.server.failures.clear();
        }
        SUDOP.uninitSDK(new Answer());
    }

    private static int count(String path) {
        return received(path).size();
    }

    private static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void initAndAuthSucceedAndRepeatsAnswerAtOnce() throws Exception {
        initAndAuth();
        Answer init = new Answer();
        SUDOP.initSDK(RuntimeEnvironment.getApplication(), "app-1", "key-1", init);
        assertEquals(Integer.valueOf(0), init.code);
        Answer auth = new Answer();
        SUDOP.auth("user-signature", auth);
        assertEquals(Integer.valueOf(0), auth.code);
    }

    /** The checks before any server call: initSDK off the main thread (-1) or with an empty field, auth with an empty signature (-10104). */
    @Test
    public void wrongThreadAndEmptyFieldsAreRefused() throws Exception {
        Answer offMain = new Answer();
        Thread thread = new Thread(() -> SUDOP.initSDK(RuntimeEnvironment.getApplication(), "app", "key", offMain));
        thread.start();
        thread.join();
        assertEquals(Integer.valueOf(-1), offMain.code);
        Answer emptyAppId = new Answer();
        SUDOP.initSDK(RuntimeEnvironment.getApplication(), "", "key", emptyAppId);
        assertEquals(Integer.valueOf(-10104), emptyAppId.code);
        Answer emptySignature = new Answer();
        SUDOP.auth("", emptySignature);
        assertEquals(Integer.valueOf(-10104), emptySignature.code);
    }

    @Test
    public void initWithoutInitUrlFailsClearly() {
        SUDGI.getCfg().getAdvancedConfigMap().remove("init_url");
        Answer init = new Answer();
        SUDOP.initSDK(RuntimeEnvironment.getApplication(), "app-1", "key-1", init);
        init.await();
        assertTrue(init.code != 0 && init.msg.contains("init_url"));
    }

    @Test
    public void gameSignatureNamesTheGame() throws Exception {
        initAndAuth();
        Answer reply = new Answer();
        SUDOP.getGameSignature("1001", reply);
        assertEquals(Integer.valueOf(0), reply.await().code);
        JSONObject meta = new JSONObject(new JSONObject((String) reply.value).getString("game_meta_str"));
        assertEquals("1001", meta.getString("game_id"));
        assertEquals("Star Jump", meta.getJSONObject("game_name").getString("en"));
    }

    @Test
    public void gameInformationCarriesTheCatalogueName() throws Exception {
        initAndAuth();
        Answer reply = new Answer();
        SUDOP.getGameInformation("1002", reply);
        assertEquals(Integer.valueOf(0), reply.await().code);
        SUDOPGameInformationModel model = (SUDOPGameInformationModel) reply.value;
        assertEquals("1002", model.game_id);
        assertEquals("Block Drop", model.game_name.get("en"));
    }

    /** After uninit, auth answers as before any init (-10103). */
    @Test
    public void uninitClearsTheSessionSoAuthFails() throws Exception {
        initAndAuth();
        Answer uninit = new Answer();
        SUDOP.uninitSDK(uninit);
        assertEquals(Integer.valueOf(0), uninit.code);
        Answer auth = new Answer();
        SUDOP.auth("user-signature", auth);
        assertEquals(Integer.valueOf(-10103), auth.code);
    }

    /** The server's code reaches the host unchanged, and the failed auth drops the old token (DESIGN 5.12). */
    @Test
    public void serverErrorReachesListenerAndFailedAuthKeepsNoToken() throws Exception {
        initAndAuth();
        TestHost.server.failures.put("/auth", 4321);
        Answer first = new Answer();
        SUDOP.auth("other-user", first);
        assertEquals(Integer.valueOf(4321), first.await().code);
        Answer retry = new Answer();
        SUDOP.auth("other-user", retry);
        assertEquals(Integer.valueOf(4321), retry.await().code);
    }

    /** Ping every ping_interval (60 s) and refresh at half expires_in (3600 s) after init+auth; none after uninit. */
    @Test
    public void pingAndRefreshRunOnTheClockUntilUninit() throws Exception {
        StandInServer server = TestHost.server();
        server.received.clear();
        initAndAuth();
        runUntil(() -> count("/ping") == 1);
        advance(61);
        runUntil(() -> count("/ping") == 2);
        advance(3600);
        runUntil(() -> count("/refresh_token") > 0);

        // After uninit and a new init without auth, no ping of the new session arrives (pings of
        // the old session may still be on their way).
        String oldSession = received("/ping").get(0).optString("session_id");
        SUDOP.uninitSDK(new Answer());
        Answer init = new Answer();
        SUDOP.initSDK(RuntimeEnvironment.getApplication(), "app-1", "key-1", init);
        assertEquals(Integer.valueOf(0), init.await().code);
        advance(200);
        Answer marker = new Answer();
        SUDOP.getGameInformation("1001", marker);
        marker.await();
        assertTrue(received("/ping").stream().allMatch(b -> oldSession.equals(b.optString("session_id"))));
    }

    /** A refresh answered 42001 (token invalid) ends the session: the host must init again. */
    @Test
    public void refreshAnsweredTokenInvalidEndsTheSession() throws Exception {
        initAndAuth();
        TestHost.server.failures.put("/refresh_token", 42001);
        advance(3600);
        runUntil(() -> {
            Answer auth = new Answer();
            SUDOP.auth("user-signature", auth);
            return auth.code == -10103;
        });
    }
}
