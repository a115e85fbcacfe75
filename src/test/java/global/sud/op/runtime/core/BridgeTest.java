/*
 * Robolectric tests that drive the runtime's "sud" extended client and its custom commands from
 * the game side, and check what reaches a host client registered with SUDOP.registerWrappedClient.
 * Before each test, game 1001 is started through TestHost. The test keeps the GameHandle given to
 * the start listener, the engine handle CoreRuntime.lastGameHandle and that handle's "sud" client.
 * Host answers each platform request at once and records the params it got. Call wires the script
 * callbacks into an options object and waits for complete. CommandResult records every call made
 * on a CustomCommandResult proxy.
 */
package global.sud.op.runtime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.TestHost.runUntil;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Base64;
import android.view.TextureView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.CoreRuntime;
import app.core.StandInGameHandle;
import app.core.StandInMediaPlayer;
import app.gameinfo.VideoPlayInfo;
import app.listener.GameHandleWrapper;
import global.sud.op.runtime.api.SUDRTJSCallback;
import global.sud.op.runtime.client.SUDOPSUDClient;
import global.sud.op.runtime.api.SUDRTPromise;
import global.sud.op.runtime.client.ad.ISUDOPBannerAd;
import global.sud.op.runtime.client.ad.SUDOPBannerAdParams;
import global.sud.op.runtime.client.options.ChooseImageOptions;
import global.sud.op.runtime.client.options.CommonOptions;
import global.sud.op.runtime.client.options.PreviewImageOptions;
import global.sud.op.runtime.client.options.RequestMidasPaymentOptions;
import global.sud.op.runtime.client.options.SaveImageToPhotosAlbumOptions;
import global.sud.op.runtime.core.ad.SUDOPBannerAd;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.wrapped.SUDOPChooseImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPOnGetUserProfileParams;
import global.sud.op.runtime.core.wrapped.SUDOPPreviewImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPRequestPaymentParams;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageTempParams;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageToPhotosAlbumParams;
import global.sud.op.runtime.core.wrapped.SUDOPVideoParams;
import global.sud.runtime.GameHandle;
import bridge.VideoPayloadHandler;
import testing.TestHost;

/**
 * Job 10: the game (the stand-in engine's handle) calls the "sud" client and sends custom
 * commands; a test SUDOPWrappedClient plays the host registered with SUDOP.registerWrappedClient.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /** The host app's platform client; billing answers unpaid unless a test sets paid. */
    static final class Host implements SUDOPWrappedClient {
        /**
         * The JSON that onGetUserInfo hands back; one test swaps in a value without "avatar" to
         * reach the failure path.
         */
        String userInfo = "{\"nickname\":\"Ann\",\"avatar\":\"https://host/ann.png\"}";
        /**
         * Decides requestPayment's answer: success with {"paid":true} when set, otherwise failure
         * with code -2 and message "unpaid".
         */
        boolean paid;
        /**
         * The last payment params the runtime passed in; the test reads signData and sudTradeNo
         * from it after the call.
         */
        SUDOPRequestPaymentParams payment;
        /**
         * Set by createVideo; the video test reads the width, the height and the TextureView the
         * runtime put in it.
         */
        SUDOPVideoParams video;
        /**
         * Null until the runtime hands over the banner ad; the banner test polls until it is set.
         */
        SUDOPBannerAd banner;
        /**
         * The order in which show, hide and destroy reached the host through the banner's operate
         * listener.
         */
        final List<String> bannerOperations = new ArrayList<>();

        @Override
        public void onGetUserInfo(SUDOPStateHandle stateHandle) {
            // The raw JSON string goes back unparsed; the test expects the game to see its
            // nickname and avatar fields.
            stateHandle.success(userInfo);
        }

        @Override
        public void onGetLegacyUserIdentity(SUDOPStateHandle stateHandle) {
            // The login test expects the server-made code to end with this identity, giving
            // "code-1001-legacy-ann" for game 1001.
            stateHandle.success("{\"legacy_user_identity\":\"legacy-ann\"}");
        }

        @Override
        public void onGetUserProfile(SUDOPStateHandle stateHandle, SUDOPOnGetUserProfileParams params) {
            // Echoes the encrypted data under "profile"; the test Base64-decodes it and looks for
            // "open_id".
            stateHandle.success("{\"profile\":\"" + params.encryptedData + "\"}");
        }

        @Override
        public void requestPayment(SUDOPStateHandle stateHandle, SUDOPRequestPaymentParams params) {
            // Recorded before answering, so the test can compare signData and the trade number
            // once the game's callback has run.
            payment = params;
            if (paid) {
                stateHandle.success("{\"paid\":true}");
            } else {
                // The -2 reaches the game's fail callback as errCode and, as the test expects, a
                // /complete_order body with ret_code -2.
                stateHandle.failure(-2, "unpaid");
            }
        }

        @Override
        public void saveImageToPhotosAlbum(SUDOPStateHandle stateHandle, SUDOPSaveImageToPhotosAlbumParams params) {
            stateHandle.success("{\"saved\":\"" + params.filePath + "\"}");
        }

        @Override
        public void saveImageTemp(SUDOPStateHandle stateHandle, SUDOPSaveImageTempParams params) {
            // The asynchronous variant answers JSON; for the image() command this is
            // {"path":"/host/tmp/async-64x32.png"}.
            stateHandle.success("{\"path\":\"/host/tmp/async-" + params.width + "x" + params.height + "." + params.fileType + "\"}");
        }

        @Override
        public String saveImageTempSync(SUDOPSaveImageTempParams params) {
            // The synchronous variant returns a plain path: width 64, height 32 and type png give
            // "/host/tmp/64x32.png", which the command pushes as its result.
            return "/host/tmp/" + params.width + "x" + params.height + "." + params.fileType;
        }

        @Override
        public void chooseImage(SUDOPStateHandle stateHandle, SUDOPChooseImageParams params) {
            stateHandle.success("{\"chosen\":" + params.count + "}");
        }

        @Override
        public void previewImage(SUDOPStateHandle stateHandle, SUDOPPreviewImageParams params) {
            stateHandle.success("{\"previewed\":\"" + params.current + "\"}");
        }

        @Override
        public void createVideo(SUDOPVideoParams params) {
            // Only records the params; the runtime has already filled in the TextureView that the
            // test later drives.
            video = params;
        }

        @Override
        public void createBannerAd(SUDOPBannerAd bannerAd) {
            // Kept so the test can read adUnitId and call notifyDidLoad as the host would.
            banner = bannerAd;
            // The game's show and hide calls on its ad arrive here, so this list shows what the
            // host was asked to do.
            bannerAd.setOperateListener(new SUDOPBannerAd.OperateListener() {
                @Override
                public void show() {
                    bannerOperations.add("show");
                }

                @Override
                public void hide() {
                    bannerOperations.add("hide");
                }

                @Override
                public void destroy() {
                    bannerOperations.add("destroy");
                }
            });
        }
    }

    /** The game's script callbacks of one "sud" call: what success or fail got, and complete. */
    static final class Call {
        /**
         * The first argument of the success callback, or null if success was never invoked.
         */
        JSONObject success;
        JSONObject fail;
        boolean complete;

        <T extends CommonOptions> T into(T options) {
            // Each callback stores its first argument, and the complete callback sets the flag
            // that await polls; the same options object is returned so the caller can fill in its
            // own fields.
            options.successcb = callback(args -> success = (JSONObject) args[0]);
            options.failcb = callback(args -> fail = (JSONObject) args[0]);
            options.completecb = callback(args -> complete = true);
            return options;
        }

        /**
         * Tests read success or fail right after this returns, so they rely on complete arriving
         * after whichever of the two fired.
         */
        Call await() {
            runUntil(() -> complete);
            return this;
        }

        /**
         * A one-method interface, so that lambdas and method references such as loads::add can
         * serve as script callbacks.
         */
        interface Invoked {
            void on(Object[] args);
        }

        /**
         * Adapts an Invoked to SUDRTJSCallback; release does nothing here.
         */
        static SUDRTJSCallback callback(Invoked invoked) {
            return new SUDRTJSCallback() {
                @Override
                public void invoke(Object... args) {
                    invoked.on(args);
                }

                @Override
                public void release() {
                }
            };
        }
    }

    /** The engine's result of one custom command: its calls in order, e.g. "pushResult:x", "success". */
    static final class CommandResult {
        final List<String> calls = new ArrayList<>();
        /**
         * A dynamic proxy whose handler logs the method name plus the first argument, if any, and
         * returns null for every method; for example, pushResult("x") logs "pushResult:x" and
         * success() logs "success".
         */
        final GameHandle.CustomCommandResult result = (GameHandle.CustomCommandResult) Proxy.newProxyInstance(
                GameHandle.class.getClassLoader(), new Class<?>[]{GameHandle.CustomCommandResult.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                });
    }

    final Host host = new Host();
    /**
     * The handle the start listener received; registerWrappedClient takes this one, not the engine
     * handle.
     */
    SUDRTGameHandle handle;
    StandInGameHandle game;
    SUDOPSUDClient sud;

    /** A game started as a host starts one; the tests register the host client on its handle. */
    @Before
    public void startGame() throws Exception {
        // Init and auth must succeed first, because startGame refuses to run without a successful
        // auth.
        TestHost.initAndAuth();
        TestHost.Game started = new TestHost.Game();
        SUDOP.startGame("1001", started);
        handle = started.await().handle;
        // The engine-side handle of the game just started; tests call its custom-command entry
        // points directly.
        game = CoreRuntime.lastGameHandle;
        sud = (SUDOPSUDClient) game.getExtendedClient("sud");
    }

    @Test
    public void loginReturnsTheCodeTheServerMadeFromTheHostIdentity() {
        SUDOP.registerWrappedClient(handle, host);
        Call call = new Call();
        sud.login(call.into(new CommonOptions()));
        // The server derives the code from the game id and the host's legacy identity, so 1001 and
        // legacy-ann give code-1001-legacy-ann.
        assertEquals("code-1001-legacy-ann", call.await().success.optString("code"));
    }

    @Test
    public void getUserInfoReturnsTheHostNicknameAndAvatarAndFailsWithoutThem() {
        SUDOP.registerWrappedClient(handle, host);
        Call call = new Call();
        sud.getUserInfo(call.into(new CommonOptions()));
        assertEquals("Ann", call.await().success.optString("nickname"));
        assertEquals("https://host/ann.png", call.success.optString("avatar"));

        // Without "avatar" the runtime fails the call with errCode -1 instead of passing the
        // partial info to the game.
        host.userInfo = "{\"nickname\":\"Ann\"}";
        Call missing = new Call();
        sud.getUserInfo(missing.into(new CommonOptions()));
        assertEquals(-1, missing.await().fail.optInt("errCode"));
    }

    @Test
    public void getUserProfileHandsTheServerProfileToTheHost() {
        SUDOP.registerWrappedClient(handle, host);
        Call call = new Call();
        sud.getUserProfile(call.into(new CommonOptions()));
        String profile = call.await().success.optString("profile");
        // The profile is Base64 text; its decoded form must contain "open_id", and the raw value
        // is shown if the assertion fails.
        assertTrue(profile, new String(Base64.decode(profile, Base64.DEFAULT)).contains("open_id"));
    }

    @Test
    public void paymentCreatesTheOrderAsksTheHostAndReportsTheOutcome() throws Exception {
        SUDOP.registerWrappedClient(handle, host);
        host.paid = true;
        Call paid = new Call();
        sud.requestMidasPayment(pay(paid));
        assertTrue(paid.await().success.getBoolean("paid"));
        assertEquals("sign-data", host.payment.signData);
        // The order completion reaches /complete_order asynchronously, so the test polls for a
        // body with ret_code 0.
        runUntil(() -> completion(0) != null);
        // The completion names the same trade number the host was given in the payment params.
        assertEquals(host.payment.sudTradeNo, completion(0).getString("sud_trade_no"));

        host.paid = false;
        Call unpaid = new Call();
        sud.requestMidasPayment(pay(unpaid));
        assertEquals(-2, unpaid.await().fail.getInt("errCode"));
        // An unpaid outcome is also reported to the server, this time with the host's code -2 as
        // ret_code.
        runUntil(() -> completion(-2) != null);
    }

    @Test
    public void hostServicesAnswerTheGame() {
        SUDOP.registerWrappedClient(handle, host);
        Call save = new Call();
        // into runs before the fields are set, because it returns the very options object that is
        // then filled in.
        SaveImageToPhotosAlbumOptions saveOptions = save.into(new SaveImageToPhotosAlbumOptions());
        saveOptions.filePath = "/game/shot.png";
        sud.saveImageToPhotosAlbum(saveOptions);
        assertEquals("/game/shot.png", save.await().success.optString("saved"));

        Call choose = new Call();
        ChooseImageOptions chooseOptions = choose.into(new ChooseImageOptions());
        chooseOptions.count = 2;
        sud.chooseImage(chooseOptions);
        assertEquals(2, choose.await().success.optInt("chosen"));

        Call preview = new Call();
        PreviewImageOptions previewOptions = preview.into(new PreviewImageOptions());
        previewOptions.current = "b.png";
        sud.previewImage(previewOptions);
        assertEquals("b.png", preview.await().success.optString("previewed"));
    }

    @Test
    public void bannerAdReachesTheHostLaterAndRelaysBothWays() {
        SUDOP.registerWrappedClient(handle, host);
        SUDOPBannerAdParams params = new SUDOPBannerAdParams();
        params.adUnitId = "unit-1";
        // The ad object comes back to the game at once, while the host only receives it later.
        ISUDOPBannerAd ad = sud.createBannerAd(params);
        List<Object[]> loads = new ArrayList<>();
        ad.onLoad(Call.callback(loads::add));
        // Right after creation the host has not yet been given the ad.
        assertNull(host.banner);
        runUntil(() -> host.banner != null);
        assertEquals("unit-1", host.banner.adUnitId);

        // The host's load notice reaches the game's onLoad callback synchronously, so the count is
        // already 1 on the next line.
        host.banner.notifyDidLoad();
        assertEquals(1, loads.size());
        String[] shown = new String[1];
        ad.show(new SUDRTPromise<String>() {
            @Override
            public void resolve(String obj) {
                shown[0] = obj;
            }

            @Override
            public void reject(String reason) {
            }
        });
        ad.hide();
        assertEquals("ad show", shown[0]);
        // Only show and hide reached the host, in the order the game called them.
        assertEquals(Arrays.asList("show", "hide"), host.bannerOperations);
    }

    @Test
    public void saveImageTempReachesTheHostAndUnknownCommandsSucceed() {
        SUDOP.registerWrappedClient(handle, host);
        CommandResult sync = new CommandResult();
        // The synchronous path is invoked directly and has answered by the time it returns: the
        // path is pushed first, then success.
        game.customCommandListener.onCallCustomCommandSync(sync.result, image());
        assertEquals(Arrays.asList("pushResult:/host/tmp/64x32.png", "success"), sync.calls);

        CommandResult async = new CommandResult();
        game.callCustomCommand(async.result, image());
        // The asynchronous path answers later, so the test waits until both the push and success
        // are logged.
        runUntil(() -> async.calls.size() == 2);
        assertEquals(Arrays.asList("pushResult:{\"path\":\"/host/tmp/async-64x32.png\"}", "success"), async.calls);

        CommandResult unknown = new CommandResult();
        Bundle command = new Bundle();
        // Key "0" names the command; an unknown name is answered with success alone, without any
        // pushed result.
        command.putString("0", "rt-no-such-command");
        game.callCustomCommand(unknown.result, command);
        assertEquals(Arrays.asList("success"), unknown.calls);
    }

    @Test
    public void videoCreateAsksTheHostAndThePlayerGetsTheSurface() {
        SUDOP.registerWrappedClient(handle, host);
        // The keys are positional: "0" is the command, "1" the video id 7, "4" the width and "5"
        // the height.
        Bundle command = new Bundle();
        command.putString("0", "sud-video-create");
        command.putLong("1", 7L);
        command.putLong("4", 320L);
        command.putLong("5", 180L);
        CommandResult result = new CommandResult();
        game.callCustomCommand(result.result, command);
        assertEquals(Arrays.asList("success"), result.calls);
        assertEquals(320, host.video.width);
        assertEquals(180, host.video.height);
        TextureView view = host.video.videoView;
        assertNotNull(view);

        // Creating the media player for id 7 ties it to the video that the create command
        // registered under the same id.
        StandInMediaPlayer player = game.createMediaPlayer(7L);
        VideoPayloadHandler videos = ((GameHandleWrapper) handle).videoHandler;
        // The handler's player handle for id 7 and the player kept in its VideoPlayInfo are the
        // same object.
        assertSame(videos.playerHandles.get(7L), ((VideoPlayInfo) videos.videos.get(7L)).player);
        TextureView.SurfaceTextureListener surfaces = view.getSurfaceTextureListener();
        // A surface becoming available is handed to the player, and destroying it clears the
        // player's surface again.
        surfaces.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        assertNotNull(player.surface);
        surfaces.onSurfaceTextureDestroyed(null);
        assertNull(player.surface);

        player.destroy();
        surfaces.onSurfaceTextureSizeChanged(new SurfaceTexture(0), 320, 180);
        // The count stays at 2, from the available and the destroyed calls; the size change after
        // destroy does not set a surface.
        assertEquals(2, player.surfaceSetCount);
    }

    @Test
    public void sudCallWithoutWrappedClientFails() {
        Call call = new Call();
        sud.getUserInfo(call.into(new CommonOptions()));
        // Without a registered wrapped client, the "sud" call fails with errCode -1.
        assertEquals(-1, call.await().fail.optInt("errCode"));
    }

    /**
     * Fills the three signing fields of a payment; only signData is checked, through host.payment.
     */
    static RequestMidasPaymentOptions pay(Call call) {
        RequestMidasPaymentOptions options = call.into(new RequestMidasPaymentOptions());
        options.signData = "sign-data";
        options.paySig = "pay-sig";
        options.signature = "signature";
        return options;
    }

    /** The body of the last /complete_order request with that ret_code, or null. */
    static JSONObject completion(int code) {
        JSONObject found = null;
        for (JSONObject body : TestHost.received("/complete_order")) {
            if (body.optInt("ret_code", 1) == code) {
                found = body;
            }
        }
        return found;
    }

    /** An rt-save-image-temp command as the game sends it: data, width, height, file type. */
    static Bundle image() {
        Bundle command = new Bundle();
        command.putString("0", "rt-save-image-temp");
        command.putByteArray("1", new byte[]{1, 2, 3});
        command.putLong("2", 64L);
        command.putLong("3", 32L);
        command.putString("4", "png");
        return command;
    }
}
