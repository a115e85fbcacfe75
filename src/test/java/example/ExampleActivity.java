package example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import global.sud.gi.core.SUDGI;
import global.sud.op.runtime.core.SUDOP;
import global.sud.op.runtime.core.SUDOPStateHandle;
import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.ad.SUDOPBannerAd;
import global.sud.op.runtime.core.listener.SUDOPAuthListener;
import global.sud.op.runtime.core.listener.SUDOPInitSDKListener;
import global.sud.op.runtime.core.listener.SUDOPStartGameListener;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.model.SUDOPGameInfo;
import global.sud.op.runtime.core.wrapped.SUDOPChooseImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPOnGetUserProfileParams;
import global.sud.op.runtime.core.wrapped.SUDOPPreviewImageParams;
import global.sud.op.runtime.core.wrapped.SUDOPRequestPaymentParams;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageTempParams;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageToPhotosAlbumParams;
import global.sud.op.runtime.core.wrapped.SUDOPVideoParams;
import global.sud.op.runtime.hub.widget.SUDOPGameView;

/** A host app's Activity: sets init_url (from its Intent), then initSDK, auth and startGame("1001") into its layout. */
public class ExampleActivity extends Activity {
    public FrameLayout layout;
    public SUDOPGameView gameView;
    /** "success <gameId>" or "failure <code> <msg>" once the start ends. */
    public String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new FrameLayout(this);
        setContentView(layout);
        SUDGI.getCfg().getAdvancedConfigMap().put("init_url", getIntent().getStringExtra("init_url"));
        SUDOP.initSDK(this, "app-1", "key-1", new SUDOPInitSDKListener() {
            @Override
            public void onSuccess() {
                System.out.println("init: ok");
                auth();
            }

            @Override
            public void onFailure(int code, String msg) {
                end("init: failure " + code + " " + msg);
            }
        });
    }

    void auth() {
        SUDOP.auth("user-signature", new SUDOPAuthListener() {
            @Override
            public void onSuccess() {
                System.out.println("auth: ok");
                startGame();
            }

            @Override
            public void onFailure(int code, String msg) {
                end("auth: failure " + code + " " + msg);
            }
        });
    }

    void startGame() {
        SUDOP.startGame("1001", new SUDOPStartGameListener() {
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
                SUDOP.registerWrappedClient(gameHandler, new HostClient());
                System.out.println("created: host client registered");
            }

            @Override
            public void onProgress(int value) {
                System.out.println("progress: " + value);
            }

            @Override
            public void onSuccess(String gameId, SUDRTGameHandle gameHandler) {
                end("success " + gameId);
            }

            @Override
            public void onFailure(int code, String msg) {
                end("failure " + code + " " + msg);
            }
        });
    }

    void end(String line) {
        System.out.println(line);
        result = line;
    }

    /** The host's platform features: plain answers; billing stays unpaid. */
    static final class HostClient implements SUDOPWrappedClient {
        @Override
        public void onGetUserInfo(SUDOPStateHandle h) {
            h.success("{\"nickname\":\"Ann\"}");
        }

        @Override
        public void onGetLegacyUserIdentity(SUDOPStateHandle h) {
            h.success("{\"legacy_user_identity\":\"ann\"}");
        }

        @Override
        public void onGetUserProfile(SUDOPStateHandle h, SUDOPOnGetUserProfileParams p) {
            h.success("{}");
        }

        @Override
        public void requestPayment(SUDOPStateHandle h, SUDOPRequestPaymentParams p) {
            h.failure(-2, "unpaid");
        }

        @Override
        public void saveImageToPhotosAlbum(SUDOPStateHandle h, SUDOPSaveImageToPhotosAlbumParams p) {
            h.success("{}");
        }

        @Override
        public void saveImageTemp(SUDOPStateHandle h, SUDOPSaveImageTempParams p) {
            h.success("{}");
        }

        @Override
        public String saveImageTempSync(SUDOPSaveImageTempParams p) {
            return "";
        }

        @Override
        public void chooseImage(SUDOPStateHandle h, SUDOPChooseImageParams p) {
            h.success("{}");
        }

        @Override
        public void previewImage(SUDOPStateHandle h, SUDOPPreviewImageParams p) {
            h.success("{}");
        }

        @Override
        public void createVideo(SUDOPVideoParams p) {
        }

        @Override
        public void createBannerAd(SUDOPBannerAd bannerAd) {
        }
    }
}
