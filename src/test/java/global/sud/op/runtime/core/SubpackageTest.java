package global.sud.op.runtime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.core.CoreRuntime;
import app.core.StandInGameHandle;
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
        TestHost.Game started = new TestHost.Game();
        if (dir == null) {
            SUDOP.startGame("1001", started);
        } else {
            SUDOPGamePackageParams params = new SUDOPGamePackageParams();
            params.appGameID = "1001";
            params.version = "1.0.0";
            SUDOP.startGameByDirectoryPath(new File(dir).getAbsolutePath(), params, started);
        }
        handle = started.await().handle;
        game = CoreRuntime.lastGameHandle;
    }

    static int listRequests() {
        return TestHost.received("/get_game_subpackages").size();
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
        int asked = listRequests();
        Load again = new Load();
        game.requestSubpackage("sub/level2", "level2", again);
        TestHost.runUntil(() -> again.done);
        assertNull(again.error);
        assertEquals(asked, listRequests());
    }

    @Test
    public void unlistedNameFailsAndTwoRequestsShareOneDownload() throws Exception {
        start(null);
        // A name not in the list fails; the list is now fetched, so the two asks below reach the
        // shared task in one turn.
        Load listed = new Load();
        game.requestSubpackage("level9", "level9", listed);
        TestHost.runUntil(() -> listed.done);
        assertEquals("Subpackage not found, name:level9", listed.error);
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
