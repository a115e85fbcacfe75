/*
 * Drives one game launch and holds the state that the other callbacks share through public fields.
 * The constructor copies the launch arguments and calls start. start checks SDK config and auth
 * and creates the game view. It then fetches metadata by game id (continuing in MetaLoadCallback),
 * parses a signature, or uses a directory, before it creates the runtime. RuntimeCreateCallback,
 * CoreLoadHandler, FsmGameCallback and GameHandleCallback follow in turn, and their success paths
 * check destroyed before going on. Progress goes 10, 20, then 40 to 80 while loading, then 100
 * once the game runs.
 */
package starter;

import model.GameSignRequest;
import model.RuntimeConfig;

import android.text.TextUtils;

import app.listener.GameHandleWrapper;
import app.gameinfo.PackageInfo;
import app.gameinfo.GameLaunchInfo;

import global.sud.base.utils.ErrorLogHelper;
import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDOP;
import global.sud.op.runtime.core.SUDOPGameTask;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTFSTAPP;
import global.sud.op.runtime.core.SUDRTGameCoreHandle;
import global.sud.op.runtime.core.listener.SUDOPStartGameListener;
import global.sud.op.runtime.core.model.SUDOPGamePathType;
import global.sud.op.runtime.core.model.SUDOPStartGameByDirectoryPathParams;
import global.sud.op.runtime.hub.widget.SUDOPGameView;
import global.sud.op.runtime.hub.widget.SUDOPLoadingView;

import org.json.JSONObject;

import sdkcore.SdkCore;

public final class GameStarter implements SUDOPGameTask {

    public static final String TAG = "SUDOP " + GameStarter.class.getSimpleName();
    /**
     * Private copy of the launch arguments. In SIGNATURE mode path holds the signature
     * JSON, and gameId is overwritten from it.
     */
    public final GameLaunchInfo params;
    public final GameStateCallback gameStateCallback;

    /**
     * Set once by destroy; the callbacks' success paths check it and stop.
     */
    public boolean destroyed;
    public SUDRTGameCoreHandle coreHandle;
    public SUDOPLoadingView loadingView;
    public SUDRTFSTAPP fsmApp;
    public GameSignRequest metaData;
    public SUDOPGameView gameView;
    public PackageInfo packageInfo;
    public SUDRT runtime;
    public SUDOPStartGameListener listener;
    public boolean gameStarted;
    /**
     * Boxed Boolean, set true by FsmGameCallback when the package loads and reset by destroy;
     * GameStateCallback unboxes it.
     */
    public Boolean loaded = false;
    public GameHandleWrapper gameHandle;
    public FsmGameCallback fsmGameCallback;

    /**
     * For directory launches, directoryPath becomes path and the version is kept,
     * which CoreLoadHandler passes as the load version.
     */
    public GameStarter(SUDOPStartGameByDirectoryPathParams params, SUDOPStartGameListener listener) {
        this.gameStateCallback = new GameStateCallback(this);
        this.params = new GameLaunchInfo();

        this.params.path = params.directoryPath;
        this.params.pathType = SUDOPGamePathType.DIR;
        this.params.context = params.context;
        this.params.gameId = params.gameId;
        this.params.version = params.version;

        this.listener = listener;
        // start runs inside the constructor, so the listener can receive callbacks, failures
        // included, before the constructor returns.
        this.start();
    }

    public GameStarter(GameLaunchInfo params, SUDOPStartGameListener listener) {
        this.gameStateCallback = new GameStateCallback(this);
        // The fields are copied into a new GameLaunchInfo, so a gameId parsed from a signature does not
        // change the caller's object.
        this.params = new GameLaunchInfo();

        this.params.path = params.path;
        this.params.pathType = params.pathType;
        this.params.context = params.context;
        this.params.gameId = params.gameId;
        this.params.version = params.version;

        this.listener = listener;
        this.start();
    }

    @Override
    public void destroy() {
        if (this.destroyed) {
            return;
        }

        // A repeated call returns at the flag; clearing listener stops any further reports from
        // pending callbacks.
        this.destroyed = true;
        if (this.gameHandle != null) {
            this.gameHandle.destroy();
        }

        this.gameHandle = null;
        this.loaded = false;
        this.listener = null;
    }

    public void start() {
        // Check if the SDK is initialized successfully
        RuntimeConfig config;
        // config is read under the SdkCore class lock; authToken below is read without it.
        synchronized (SdkCore.class) {
            config = SdkCore.initSession;
        }
        if (config == null) {
            SudLogger.e(TAG, "Please successfully initialize the sdk first");
            LogUtils.file("StartGameProxy", "Please successfully initialize the sdk first");
            if (this.listener != null) {
                this.listener.onFailure(-1, "Please successfully initialize the sdk first");
            }
            return;
        }

        // Verify authentication status
        boolean authenticated = !TextUtils.isEmpty(SdkCore.authToken);
        if (!authenticated) {
            SudLogger.e(TAG, "Please call SUDOP.auth successfully first");
            LogUtils.file("StartGameProxy", "Please call SUDOP.auth successfully first");
            if (this.listener != null) {
                this.listener.onFailure(-1, "Please call SUDOP.auth successfully first");
            }
            return;
        }

        // Create the game view and notify the listener
        this.gameView = new SUDOPGameView(this.params.context);
        this.gameView.setLifecycleListener(new GameViewLifecycleListener(this));
        if (this.listener != null) {
            this.listener.onGameViewCreated(this.gameView);
        }

        // Show loading view if not already present
        if (this.loadingView == null &&
            (this.params.pathType == SUDOPGamePathType.GAME_ID || 
             this.params.pathType == SUDOPGamePathType.SIGNATURE)) {
            // Only GAME_ID and SIGNATURE launches get a loading view; DIR launches have none, so
            // DrawFrameCallback then does nothing.
            this.loadingView = new SUDOPLoadingView(this.params.context);
            this.gameView.addView(this.loadingView);
        }
        this.reportProgress(10);

        // Handle different launch modes
        if (this.params.pathType == SUDOPGamePathType.GAME_ID) {
            // Fetch game metadata by ID
            SdkCore.apiClient.getGameSignature(this.params.gameId, new MetaLoadCallback(this));
            // MetaLoadCallback continues from here with metadata parsing and runtime creation, the
            // same steps this method ends with.
            return;
        } else if (this.params.pathType == SUDOPGamePathType.SIGNATURE) {
            // Parse game info from signature
            boolean parsed = false;
            try {
                // The signature is JSON whose game_meta_str member is parsed into PackageInfo. Bad
                // JSON, a missing member or an empty gameId all end in the same failure.
                JSONObject json = new JSONObject(this.params.path);
                String gameMetaStr = json.getString("game_meta_str");
                this.packageInfo = PackageInfo.parse(gameMetaStr);
                this.params.gameId = this.packageInfo.gameId;
                parsed = !TextUtils.isEmpty(this.params.gameId);
            } catch (Exception e) {
                ErrorLogHelper.logError(e, new StringBuilder("parseSignature fail; signature:")
                        .append(this.params.path).append("\nerror:"), "StartGameProxy");
            }
            if (!parsed) {
                SudLogger.e(TAG, "The signautre does not contain the gameId.");
                LogUtils.file("StartGameProxy", "The signautre does not contain the gameId.");
                if (this.listener != null) {
                    this.listener.onFailure(-1, "The signautre does not contain the gameId.");
                }
                return;
            }
        }

        // Show game metadata on the loading view
        if (this.loadingView != null) {
            // Only a SIGNATURE launch has set packageInfo by this point; a DIR launch has no
            // loading view.
            this.loadingView.setGameMetaInfo(this.packageInfo);
        }

        // Create the runtime environment
        SUDOP.createRuntime(this.params.context, null, new RuntimeCreateCallback(this));
    }

    public void reportProgress(int progress) {
        // Every value is logged, even after destroy, but it is forwarded only while a listener is
        // set.
        SudLogger.i(TAG, "startGame onProgress:" + progress);
        LogUtils.file("StartGameProxy", "startGame onProgress:" + progress);
        if (this.listener != null) {
            this.listener.onProgress(progress);
        }
    }
}
