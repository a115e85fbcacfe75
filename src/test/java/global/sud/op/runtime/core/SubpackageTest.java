package global.sud.op.runtime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.core.CoreRuntime;
import app.core.StandInGameHandle;
import global.sud.op.runtime.core.listener.SUDOPStartGameListener;
import global.sud.op.runtime.core.model.SUDOPGameInfo;
import global.sud.op.runtime.core.model.SUDOPGamePackageParams;
import global.sud.runtime.GameHandle;
import testing.TestHost;

/** Job 11: the engine asks a running game for a subpackage; the SDK lists, downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class SubpackageTest {

    /** What the engine's load callback heard. */
    static final class Load implements GameHandle.SubpackageLoadCallback {
        boolean done;
        String path;
        String error;
        long progress;

        @Override
        public void failure(String error) {
            this.error = error;
            done = true;
        }

        @Override
        public void success(String path) {
            this.path = path;
            done = true;
        }

        @Override
        public void progress(long receivedSize, long headerSize) {
            progress = receivedSize;
        }
    }

    StandInGameHandle game;
    SUDRTGameHandle handle;

    /** Starts game 1001 by id, or by its unpacked directory when dir is given, as a host app does. */
    void start(String dir) throws Exception {
        TestHost.initAndAuth();
        String[] started = new String[1];
        SUDOPStartGameListener listener = new SUDOPStartGameListener() {
            public void onGameViewCreated(View view) {
            }

            public void onGamePkgDecrypt(GamePkgDecryptHandle handle, String extraInfo) {
            }

            public void onCreated(SUDRTGameHandle gameHandler, SUDOPGameInfo gameInfo) {
            }

            public void onSuccess(String taskId, SUDRTGameHandle gameHandler) {
                handle = gameHandler;
                started[0] = "ok";
            }

            public void onProgress(int downloadProgress) {
            }

            public void onFailure(int code, String msg) {
                started[0] = code + " " + msg;
            }
        };
        if (dir == null) {
            SUDOP.startGame("1001", listener);
        } else {
            SUDOPGamePackageParams params = new SUDOPGamePackageParams();
            params.appGameID = "1001";
            params.version = "1.0.0";
            SUDOP.startGameByDirectoryPath(new File(dir).getAbsolutePath(), params, listener);
        }
        TestHost.runUntil(() -> started[0] != null);
        assertEquals("ok", started[0]);
        game = CoreRuntime.lastGameHandle;
    }

    static long listRequests() {
        return TestHost.server.received.stream().filter(r -> r.optString("path").equals("/get_game_subpackages")).count();
    }

    @Test
    public void listedSubpackageIsInstalledAndTheEngineHearsSuccess() throws Exception {
        start(null);
        Load load = new Load();
        game.requestSubpackage("sub/level2", "level2", load);
        TestHost.runUntil(() -> load.done);
        assertNull(load.error);
        assertEquals("sub/level2", load.path);
        assertTrue(load.progress > 0);
        String packageDir = CoreRuntime.current.packageManager.getPackagePath("1001");
        assertTrue(new File(packageDir, "sub/level2/game.js").isFile());

        // Asked again, the game's list is the one already fetched: the server is not asked twice.
        long asked = listRequests();
        Load again = new Load();
        game.requestSubpackage("sub/level2", "level2", again);
        TestHost.runUntil(() -> again.done);
        assertNull(again.error);
        assertEquals(asked, listRequests());
    }

    @Test
    public void nameNotInTheListFails() throws Exception {
        start(null);
        Load load = new Load();
        game.requestSubpackage("level9", "level9", load);
        TestHost.runUntil(() -> load.done);
        assertEquals("Subpackage not found, name:level9", load.error);
    }

    @Test
    public void twoRequestsForOneSubpackageDownloadOnceAndBothSucceed() throws Exception {
        start(null);
        Load first = new Load();
        Load second = new Load();
        game.requestSubpackage("level2", "level2", first);
        game.requestSubpackage("level2", "level2", second);
        TestHost.runUntil(() -> first.done && second.done);
        assertNull(first.error);
        assertNull(second.error);
        // One shared task: the engine installs level2 once.
        assertEquals(1, ShadowLog.getLogsForTag(CoreRuntime.TAG).stream()
                .filter(log -> log.msg.startsWith("installSubPackage 1001 level2")).count());
    }

    @Test
    public void gameStartedByDirectoryAsksTheHostsListener() throws Exception {
        start("stubs/server/games/1001/package");
        String[] asked = new String[2];
        handle.setGameLoadSubpackageListener((loadHandle, name, root) -> {
            asked[0] = name;
            asked[1] = root;
            loadHandle.success("/host/" + root);
        });
        Load load = new Load();
        game.requestSubpackage("sub/level2", "level2", load);
        TestHost.runUntil(() -> load.done);
        assertEquals("level2", asked[0]);
        assertEquals("sub/level2", asked[1]);
        assertEquals("/host/sub/level2", load.path);
    }
}
