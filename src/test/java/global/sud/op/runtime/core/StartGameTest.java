/*
 * Robolectric tests that start games through SUDOP the way a host app does, checking progress, the
 * loading view, the engine view, /report events and the failure codes. Every test calls
 * TestHost.initAndAuth first. Host extends TestHost.Game and, on each progress callback, notes the
 * name the loading view shows. It also runs a hook at progress 20, which one test uses to destroy
 * its task in the middle of the start. The reports helper counts the /report bodies that the test
 * server received for a given event name.
 */
package global.sud.op.runtime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.CoreRuntime;
import app.gameinfo.PackageInfo;
import global.sud.op.runtime.core.model.SUDOPGameInfo;
import global.sud.op.runtime.core.model.SUDOPGamePackageParams;
import global.sud.op.runtime.core.model.SUDOPGamePathType;
import global.sud.op.runtime.core.model.SUDRTLoadGameParams;
import global.sud.op.runtime.hub.widget.SUDOPLoadingView;
import sdkcore.SdkCore;
import server.StandInServer;
import testing.TestHost;

/** Starting games as a host app does: startGame, startGameBySignature, startGameByDirectoryPath, destroy. */
@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

    /** The host's start listener, also noting the name the loading view showed. */
    static final class Host extends TestHost.Game {
        /**
         * The name text of the loading view whenever that view is the first child at a progress
         * callback; later callbacks overwrite it.
         */
        String loadingName;
        /**
         * Runs when progress reaches exactly 20; the destroy-during-start test sets it.
         */
        Runnable onProgress20;

        @Override
        public void onProgress(int value) {
            // The superclass records the value first, so progress lists stay complete even when
            // the hook destroys the game.
            super.onProgress(value);
            View first = gameView.getChildAt(0);
            if (first instanceof SUDOPLoadingView) {
                loadingName = ((SUDOPLoadingView) first).nameView.getText().toString();
            }
            if (value == 20 && onProgress20 != null) {
                onProgress20.run();
            }
        }

        /** Once the game runs: its engine view is the one child of the game view, the loading view gone. */
        void assertShows(String name) {
            // Polls until the game view has a single child that is not the loading view, meaning
            // the loading view has been swapped out.
            TestHost.runUntil(() -> gameView.getChildCount() == 1 && !(gameView.getChildAt(0) instanceof SUDOPLoadingView));
            assertSame(CoreRuntime.lastGameHandle.view, gameView.getChildAt(0));
            // The engine view is a TextView that shows the game's name.
            assertEquals(name, ((TextView) gameView.getChildAt(0)).getText().toString());
        }
    }

    static long reports(String event) {
        return TestHost.received("/report").stream().filter(body -> event.equals(body.optString("event"))).count();
    }

    @Test
    public void startGameRunsTheGameInTheHostsView() throws Exception {
        TestHost.initAndAuth();
        Host host = new Host();
        SUDOP.startGame("1001", host);
        host.await();
        assertEquals("1001", host.successId);
        assertEquals("Star Jump", host.loadingName);
        // Progress starts at 10 and ends at 100.
        assertEquals(Integer.valueOf(10), host.progress.get(0));
        assertEquals(Integer.valueOf(100), host.progress.get(host.progress.size() - 1));
        // Each value must be at least the one before it; the whole list is printed if the check
        // fails.
        for (int i = 1; i < host.progress.size(); i++) {
            assertTrue(host.progress.toString(), host.progress.get(i - 1) <= host.progress.get(i));
        }
        host.assertShows("Star Jump");

        // The installed package of that version is not downloaded again: with its file failing, the start still succeeds.
        TestHost.server.failures.put("/files/game/1001.zip", 404);
        Host again = new Host();
        SUDOP.startGame("1001", again);
        again.await();
        // The failure is cleared so that later tests can download this file again.
        TestHost.server.failures.clear();
    }

    @Test
    public void runningGameReportsActiveAndDurationUntilDestroyed() throws Exception {
        TestHost.initAndAuth();
        // Cleared so that the event counts start at zero for this game.
        TestHost.server.received.clear();
        Host host = new Host();
        SUDOPGameTask task = SUDOP.startGame("1001", host);
        host.await();
        TestHost.runUntil(() -> reports("user_active") == 1);
        // Moving the main looper clock 61 s ahead triggers the periodic user_duration report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestHost.runUntil(() -> reports("user_duration") == 1);
        task.destroy();
        // Destroy sends one more duration report, and user_active is still counted only once.
        TestHost.runUntil(() -> reports("user_duration") == 2);
        // After destroy, the engine handle reports state 0.
        assertEquals(0, CoreRuntime.lastGameHandle.getGameState());
        assertEquals(1, reports("user_active"));
    }

    @Test
    public void destroyDuringStartSilencesTheStart() throws Exception {
        TestHost.initAndAuth();
        Host first = new Host();
        SUDOPGameTask[] task = new SUDOPGameTask[1];
        // The task is destroyed from inside the progress callback, while the start is still
        // running.
        first.onProgress20 = () -> task[0].destroy();
        task[0] = SUDOP.startGame("1001", first);
        Host second = new Host();
        SUDOP.startGame("1002", second);
        // Waiting for a second game gives the first one time to finish or fail, if it still could.
        second.await();
        // The destroyed start saw only 10 and 20, then neither success nor failure.
        assertEquals("[10, 20]", first.progress.toString());
        assertNull(first.successId);
        assertNull(first.code);
        // The destroyed game's view keeps exactly one child.
        assertEquals(1, first.gameView.getChildCount());
    }

    @Test
    public void startGameBySignatureRunsTheSignedGame() throws Exception {
        TestHost.initAndAuth();
        TestHost.Answer signature = new TestHost.Answer();
        SUDOP.getGameSignature("1002", signature);
        Host host = new Host();
        // The whole signature string from getGameSignature is what startGameBySignature takes.
        SUDOP.startGameBySignature((String) signature.await().value, host);
        host.await();
        assertEquals("1002", host.successId);
        assertEquals("Block Drop", host.loadingName);
        host.assertShows("Block Drop");
    }

    @Test
    public void startGameByDirectoryPathRunsTheUnpackedGame() throws Exception {
        TestHost.initAndAuth();
        SUDOPGamePackageParams params = new SUDOPGamePackageParams();
        params.appGameID = "1002";
        Host refused = new Host();
        SUDOP.startGameByDirectoryPath("stubs/server/games/1002/package", params, refused);
        // Without a version, the start is refused at once with -1, before any work is done.
        assertEquals(Integer.valueOf(-1), refused.code);

        params.version = "2.1.0";
        TestHost.server.received.clear();
        Host host = new Host();
        String dir = new File("stubs/server/games/1002/package").getAbsolutePath();
        SUDOP.startGameByDirectoryPath(dir, params, host);
        host.await();
        assertEquals("1002", host.successId);
        host.assertShows("Block Drop");
        // The engine was started with the directory given, passed in the start options under
        // rt_package_content_path.
        assertEquals(dir, CoreRuntime.lastGameHandle.startOptions.getString("rt_package_content_path"));
        // A start from a directory asks the server for no signature.
        assertEquals(0, TestHost.server.received.stream().filter(r -> r.optString("path").contains("signature")).count());
    }

    @Test
    public void startGameBeforeAuthIsRefused() throws Exception {
        TestHost.initAndAuth();
        // A failing auth drops the earlier session, so the start that follows is refused.
        TestHost.server.failures.put("/auth", 1);
        TestHost.Answer auth = new TestHost.Answer();
        SUDOP.auth("another-user", auth);
        auth.await();
        TestHost.server.failures.clear();
        Host host = new Host();
        SUDOP.startGame("1001", host);
        // The refusal comes synchronously, with code -1 and this exact message.
        assertEquals(Integer.valueOf(-1), host.code);
        assertEquals("Please call SUDOP.auth successfully first", host.msg);
    }

    @Test
    public void missingPackageEndsInFailure() throws Exception {
        TestHost.initAndAuth();
        Host host = new Host();
        SUDOP.startGame(StandInServer.MISSING_PACKAGE_GAME_ID, host);
        // Waits for either outcome, so that a wrong success would fail the assertion instead of
        // hanging the test.
        TestHost.runUntil(() -> host.successId != null || host.code != null);
        // The missing package's 404 reaches the host as the failure code.
        assertEquals(Integer.valueOf(404), host.code);
    }

    @Test
    public void loadPackageInstallsAPackageFile() throws Exception {
        TestHost.initAndAuth();
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "block-drop.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Zips every file of the unpacked package directory, flat, at the archive root.
            for (File file : new File("stubs/server/games/1002/package").listFiles()) {
                out.putNextEntry(new ZipEntry(file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
            }
        }
        SUDRT[] runtime = new SUDRT[1];
        SUDOP.createRuntime(RuntimeEnvironment.getApplication(), null, new SUDRT.RuntimeCreateListener() {
            @Override
            public void onSuccess(SUDRT created) {
                runtime[0] = created;
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed runtime creation turns into an assertion error thrown from the
                // callback.
                throw new AssertionError(error);
            }
        });
        TestHost.runUntil(() -> runtime[0] != null);
        SUDRTLoadGameParams params = new SUDRTLoadGameParams();
        params.context = RuntimeEnvironment.getApplication();
        params.userId = SdkCore.userId;
        params.gameId = "1002";
        params.version = "3";
        params.path = zip.getAbsolutePath();
        // FILE tells loadPackage that path is a package archive to install rather than a
        // directory.
        params.pathType = SUDOPGamePathType.FILE;
        String[] result = new String[1];
        runtime[0].loadPackage(params, new SUDRTFSMGame() {
            @Override
            public void onSuccess(SUDOPGameInfo gameInfo, PackageInfo packageInfo) {
                result[0] = "ok";
            }

            @Override
            public void onFailure(int code, String msg) {
                result[0] = code + " " + msg;
            }

            @Override
            public void onGameLoadingProgress(int step, int subStep, int percent) {
            }
        });
        TestHost.runUntil(() -> result[0] != null);
        assertEquals("ok", result[0]);
        // The package ends up installed under the runtime's package manager path for game 1002.
        assertTrue(new File(CoreRuntime.current.packageManager.getPackagePath("1002"), "game.json").isFile());
    }
}
