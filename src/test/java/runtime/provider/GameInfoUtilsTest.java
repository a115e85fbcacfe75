/*
 * Tests that GameInfoUtils reads and changes rows of the apps table through AppProvider, which is
 * registered with Robolectric before each test. Each test first inserts rows through the content
 * resolver with fixed values. It then calls updateGameInfo and queryGameInfo, and checks that an
 * update touches only the fields it sets on the matching row, that updates with an empty or
 * unmatched user id return false, and that a query with no match returns null.
 */
package runtime.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.sud.base.utils.Utils;
import global.sud.runtime.content.AppProvider;
import model.GameInfo;

/** GameInfoUtils reads and updates apps rows through AppProvider, registered as the manifest does. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoUtilsTest {

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so the context and the provider are set
        // up again before every test.
        Utils.initContext(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(AppProvider.class, AppProvider.AUTHORITY);
    }

    /**
     * Inserts a row with play time 1700000000, camera 1, extend e0 and reserve r0, and leaves out
     * played, removed, authRecord and authLocation, which the first test reads back as 0. A null
     * URI fails the test at once.
     */
    private static void insert(String userId, String appId) {
        ContentValues row = new ContentValues();
        row.put("user_id", userId);
        row.put("app_id", appId);
        row.put("play_at_time", 1700000000L);
        row.put("auth_camera", 1);
        row.put("extend", "e0");
        row.put("reserve", "r0");
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(AppsContract.CONTENT_URI, row) != null);
    }

    @Test
    public void updateThenQueryChangesOnlyTheGivenFields() {
        insert("u1", "1001");
        // This second row has the same user, so it shows whether the update is limited by app id.
        insert("u1", "1002");
        GameInfo change = new GameInfo();
        change.userId = "u1";
        change.appId = "1001";
        change.played = 1;
        change.authLocation = 1;
        change.extend = "e1";
        // Fields left null on change must not overwrite stored values: camera 1, reserve r0 and
        // the play time are checked below.
        assertTrue(GameInfoUtils.updateGameInfo(change));

        GameInfo got = GameInfoUtils.queryGameInfo("u1", "1001");
        assertEquals("u1", got.userId);
        assertEquals("1001", got.appId);
        assertEquals(Integer.valueOf(1), got.played);
        assertEquals(Integer.valueOf(1), got.authLocation);
        assertEquals("e1", got.extend);
        assertEquals(Integer.valueOf(0), got.removed);
        assertEquals(Integer.valueOf(0), got.authRecord);
        assertEquals(Integer.valueOf(1), got.authCamera);
        assertEquals(Long.valueOf(1700000000L), got.playAtTime);
        assertEquals("r0", got.reserve);

        GameInfo other = GameInfoUtils.queryGameInfo("u1", "1002");
        assertEquals(Integer.valueOf(0), other.played);
        assertEquals("e0", other.extend);
    }

    /** An update without a user id or without a matching row changes nothing; a query that matches no row gives null. */
    @Test
    public void missesAreRefusedOrNull() {
        // The row exists, so the refusal below comes from the empty user id and not from a missing
        // row.
        insert("", "1003");
        GameInfo row = new GameInfo();
        row.userId = "";
        row.appId = "1003";
        row.played = 1;
        assertFalse(GameInfoUtils.updateGameInfo(row));
        // u4 has no row for 1003, so the update matches nothing and returns false.
        row.userId = "u4";
        assertFalse(GameInfoUtils.updateGameInfo(row));
        assertNull(GameInfoUtils.queryGameInfo("u4", "1003"));
    }
}
