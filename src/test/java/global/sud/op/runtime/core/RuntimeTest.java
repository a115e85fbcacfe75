/*
 * Robolectric tests of SUDOP.createRuntime and of the SUDRT it gives: the manager lookup, package
 * install, clean-up of temporary files, and loadCore with its download. Result implements several
 * SUDRT listener interfaces at once. It keeps the onSuccess value or the onFailure error, plus a
 * done flag that await polls through TestHost.runUntil. The createRuntime helper asserts that no
 * error occurred and returns the runtime, so the tests built on it start from a created runtime.
 */
package global.sud.op.runtime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.CpuAbi;
import app.listener.RuntimeWrapper;
import testing.TestHost;

/** SUDOP.createRuntime and what the host does with the runtime: loadCore, the managers, clean-up. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {

    /** Result of any SUDRT listener: the object of onSuccess, or the error of onFailure. */
    static final class Result implements SUDRT.RuntimeCreateListener, SUDRT.CoreLoadListener,
            SUDRT.CleanUpExpiredTemporaryFilesListener, SUDRTGamePackageManager.PackageInstallListener {
        /**
         * Holds the runtime or core handle from whichever onSuccess overload ran, and stays null
         * for the argument-less successes.
         */
        Object value;
        Throwable error;
        /**
         * Set by every terminal callback, success or failure, so await ends in either case.
         */
        boolean done;

        public void onSuccess(SUDRT runtime) {
            value = runtime;
            done = true;
        }

        public void onSuccess(SUDRTGameCoreHandle core) {
            value = core;
            done = true;
        }

        public void onSuccess() {
            done = true;
        }

        public void onInstallSuccess() {
            done = true;
        }

        public void onFailure(Throwable t) {
            error = t;
            done = true;
        }

        /**
         * Install failures go through onFailure, so await and error work the same for every
         * listener type.
         */
        public void onInstallFailure(Throwable t) {
            onFailure(t);
        }

        /**
         * Start, progress, clean-up start and per-file removal are only intermediate events; these
         * tests ignore them.
         */
        public void onInstallStart() {
        }

        public void onInstallProgress(float progress) {
        }

        public void onCleanUpStart() {
        }

        public void onRemove(String path, Throwable t) {
        }

        Result await() {
            TestHost.runUntil(() -> done);
            return this;
        }
    }

    static SUDRT createRuntime() {
        Result result = new Result();
        // The second argument is null; the test only needs the application context to be present.
        SUDOP.createRuntime(RuntimeEnvironment.getApplication(), null, result);
        assertNull(result.await().error);
        return (SUDRT) result.value;
    }

    /**
     * One RuntimeWrapper; its managers come through the SUDRT adapters (the package manager installs
     * a package zip and finds it); clean-up reaches the engine and answers.
     */
    @Test
    public void createRuntimeGivesOneWrapperWithItsManagers() throws Exception {
        SUDRT runtime = createRuntime();
        assertTrue(runtime instanceof RuntimeWrapper);
        // A second createRuntime returns the same instance, so the runtime is shared, not rebuilt.
        assertSame(runtime, createRuntime());
        assertTrue(runtime.getManager(SUDRT.KEY_MANAGER_CORE, null) instanceof SUDRTGameCoreManager);
        assertTrue(runtime.getManager(SUDRT.KEY_MANAGER_PLUGIN, null) instanceof SUDRTGamePluginManager);
        assertTrue(runtime.getManager(SUDRT.KEY_MANAGER_USER, null) instanceof SUDRTGameUserManager);
        // An unknown manager key gives null rather than an error.
        assertNull(runtime.getManager("rt_manager_unknown", null));
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "game.zip");
        // A minimal package: a zip holding just game.json, which is then looked for again after
        // install.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("game.json"));
            out.write("{\"gameId\":\"1001\"}".getBytes("UTF-8"));
        }
        SUDRTGamePackageManager packages =
                (SUDRTGamePackageManager) runtime.getManager(SUDRT.KEY_MANAGER_GAME_PACKAGE, null);
        Result installed = new Result();
        packages.installPackage(zip.getAbsolutePath(), "1001", installed);
        assertNull(installed.await().error);
        // Install unpacks the zip under the package path of the game id, where game.json must now
        // exist.
        assertTrue(new File(packages.getPackagePath("1001"), "game.json").isFile());
        Result cleanUp = new Result();
        // Only the absence of an error in the answer is checked here.
        runtime.cleanUpExpiredTemporaryFiles(7, cleanUp);
        assertNull(cleanUp.await().error);
    }

    @Test
    public void createRuntimeWithNullContextFails() {
        Result result = new Result();
        SUDOP.createRuntime(null, null, result);
        // A null context is refused through the listener's onFailure, carrying this exact message.
        assertEquals("createRuntime Parameters cannot be null", result.await().error.getMessage());
    }

    @Test
    public void loadCoreDownloadsOnceThenLoadsTheInstalledCore() throws Exception {
        TestHost.initAndAuth();
        SUDRT runtime = createRuntime();
        // The core archive's server path depends on the device's primary ABI.
        String coreFile = "/files/core/" + CpuAbi.primaryAbi() + ".zip";
        TestHost.server.failures.put(coreFile, 404);
        Result failed = new Result();
        runtime.loadCore(null, failed);
        // A 404 on the core archive fails the load, and the message carries the status.
        assertTrue(failed.await().error.getMessage().contains("404"));

        TestHost.server.failures.clear();
        Result first = new Result();
        Result waiting = new Result();
        runtime.loadCore(null, first);
        // The second load is issued before the first has finished, and it must also end with a
        // handle.
        runtime.loadCore(null, waiting);
        SUDRTGameCoreHandle core = (SUDRTGameCoreHandle) first.await().value;
        assertEquals("1.0.0", core.getCoreVersion());
        // The installed core root holds both core.js and the adapter script.
        assertTrue(new File(core.getCoreRootPath(), "core.js").isFile());
        assertTrue(new File(core.getCoreRootPath(), "adapter/core-adapter.js").isFile());
        assertNotNull(waiting.await().value);

        // With the core file failing again, only a load without download can succeed.
        TestHost.server.failures.put(coreFile, 404);
        Result again = new Result();
        runtime.loadCore(null, again);
        // The installed version 1.0.0 is still returned, which proves that no download was needed.
        assertEquals("1.0.0", ((SUDRTGameCoreHandle) again.await().value).getCoreVersion());
    }
}
