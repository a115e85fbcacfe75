/*
 * Wraps a runtime game handle so the SDK can adjust start options, observe lifecycle events and
 * clean up its own resources, while the inner handle does the actual game work. The constructor
 * installs forwarders for state, subpackage-load and draw-frame events on the inner handle. The
 * matching setters on this wrapper only store the caller's listener in a field, because calling
 * them on the inner handle would replace those forwarders. setGameStartOptions must run before
 * start, since it builds the Bundle the inner handle launches with. destroy tears down the inner
 * handle first, then the config and the game's waiting subpackage requests, and leaves a fresh
 * config behind.
 */
package app.listener;

import model.RuntimeConfig;

import loader.DurationTracker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.report.GameReport;

import global.sud.gi.asr.base.LogHelper;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameAudioSession;
import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.hub.widget.SUDOPGameView;

import java.util.Map;

import bridge.ListenerRegistry;
import bridge.SubpackageTask;
import bridge.VideoPayloadHandler;

import bridge.SaveImageHandler;
import bridge.SubpackageLoadTask;
import bridge.SubpackageManager;

import starter.GameStarter;

import app.gameinfo.GameLaunchInfo;

import gameapi.GameController;

import sdkcore.SdkCore;

public final class GameHandleWrapper implements SUDRTGameHandle {

    public final Context context;
    public final RuntimeConfig authInfo;
    public final SUDRTGameHandle innerHandle;
    public final String opCodeVersion;
    public final VideoPayloadHandler videoHandler;
    public SubpackageManager subpackageManager;
    public final SaveImageHandler saveImageHandler;
    /**
     * These are set through the wrapper's setters rather than the inner handle; each forwarder is
     * built with a reference to this wrapper.
     */
    public GameLoadSubpackageListener loadSubpackageListener;
    public GameDrawFrameListener drawFrameListener;
    public final ListenerRegistry listenerRegistry;

    public GameHandleWrapper(Context context,
                             SUDRTGameHandle gameHandle,
                             RuntimeConfig authInfo,
                             String opCodeVersion) {
        this.context = context;
        this.authInfo = authInfo;
        this.opCodeVersion = opCodeVersion;
        this.innerHandle = gameHandle;
        // The state and subpackage forwarders receive this wrapper before durationTracker, the
        // registry and the handlers are assigned below.
        GameStateChangeForwarder gameStateChangeForwarder = new GameStateChangeForwarder(this);
        this.innerHandle.setGameStateListener(gameStateChangeForwarder);
        GameLoadSubpackageForwarder loadSubpackageForwarder = new GameLoadSubpackageForwarder(this);
        this.innerHandle.setGameLoadSubpackageListener(loadSubpackageForwarder);
        this.durationTracker = new DurationTracker(authInfo);
        // The inner handle must also be a GameController. Any other implementation makes this cast
        // throw ClassCastException, and construction fails.
        GameController gameController = (GameController) gameHandle;
        this.listenerRegistry = new ListenerRegistry(gameController);
        this.saveImageHandler = new SaveImageHandler(this, gameController);
        videoHandler = new VideoPayloadHandler(this);
        this.subpackageManager = new SubpackageManager(this);
        // The save-image handler is added straight to the registry's listener list under the
        // registry's monitor. The contains check keeps it there at most once. The host handler
        // goes through register instead.
        synchronized (listenerRegistry) {
            if (!listenerRegistry.listeners.contains(saveImageHandler)) {
                listenerRegistry.listeners.add(saveImageHandler);
            }
        }
        this.listenerRegistry.register(videoHandler);
        // The draw-frame forwarder is installed last, once every final field of the wrapper has
        // been assigned.
        GameDrawFrameForwarder drawFrameForwarder = new GameDrawFrameForwarder(this);
        innerHandle.setGameDrawFrameListener(drawFrameForwarder);
    }

    /**
     * This mutable state is filled in after construction: the caller's state listener, the id and
     * options from setGameStartOptions, and the config that destroy replaces.
     */
    public SUDRTGameHandle.GameStateChangeListener gameStateListener;
    /**
     * Set by the game starter: its state callback, told before gameStateListener, and a one-shot
     * draw-frame listener that GameDrawFrameForwarder fires on the first frame and then clears.
     */
    public SUDRTGameHandle.GameStateChangeListener stateCallback;
    public GameDrawFrameListener pendingDrawFrame;
    public String gameId;
    public GameStarter gameStarter;
    public SUDOPGameView gameView;
    public SUDOPWrappedClient wrappedClient;
    public Bundle launchOptions;
    public DurationTracker durationTracker;
    public GameLaunchInfo launchInfo;

    @Override
    public boolean setGameStartOptions(String gameId, Bundle launchOptions) {
        this.gameId = gameId;
        durationTracker.gameId = gameId;

        // These two keys are stripped from caller-supplied options, so a caller cannot enable a
        // third-party script or choose its own JS entry. The entry may still be set below by the
        // platform check.
        if (launchOptions != null) {
            launchOptions.remove("rt_runtime_enable_third_script");
            launchOptions.remove("rt_game_start_opt_custom_js_entry");
        }

        // The per-game report decides which options are injected. SdkCore.getGameReport never
        // returns null, so an unknown gameId gets an empty report.
        final GameReport gameReport = SdkCore.getGameReport(gameId);

        // A null argument becomes an empty Bundle, so the report-driven options below still reach
        // the inner handle.
        if (launchOptions == null) {
            launchOptions = new Bundle();
        }

        // The report's custom config only fills the option when the caller left it empty; a value
        // supplied by the caller wins.
        if (!TextUtils.isEmpty(gameReport.customConfig)) {
            final String customConfig = launchOptions.getString("rt_game_start_opt_custom_config");
            if (TextUtils.isEmpty(customConfig)) {
                launchOptions.putString("rt_game_start_opt_custom_config", gameReport.customConfig);
            }
        }

        // A custom entry switches the default JS entry back on and points the package entry at
        // game.js, overwriting any caller values for those keys.
        if (gameReport.useCustomEntry) {
            launchOptions.putBoolean("rt_game_start_opt_disable_default_js_entry", false);
            launchOptions.putString("rt_runtime_game_package_js_enter_path", "game.js");
        }

        // Unlike the custom config, signatures always overwrite the caller's value whenever the
        // report has any, even an empty string.
        if (gameReport.signatures != null) {
            final String signatures = gameReport.signatures;
            launchOptions.putString("rt_game_start_opt_signatures", signatures);
            LogUtils.file("SudRuntime2GameHandleImpl", "setGameStartOptions rt_game_start_opt_signatures value:" + signatures);
        }

        // For engine types 3 and 4, the platform code picks a bundled adapter script as the custom
        // JS entry. For example, engineType 4 with platform 3 sets the third adapter path. A
        // platform outside 1 to 3 leaves the key absent, because the caller's value was removed
        // above.
        if (gameReport.engineType == 3 || gameReport.engineType == 4) {
            int type = SdkCore.getPlatform();
            switch (type) {
                case 1:
                    launchOptions.putString("rt_game_start_opt_custom_js_entry", "rt-assets:/oppo_adapter.js");
                    break;
                case 2:
                    launchOptions.putString("rt_game_start_opt_custom_js_entry", "rt-assets:/honor_adapter.js");
                    break;
                case 3:
                    launchOptions.putString("rt_game_start_opt_custom_js_entry", "rt-assets:/xiaomi_adapter.js");
                    break;
                default:
                    break;
            }
        }

        // The final Bundle, including the injected keys, is kept on the wrapper and is the same
        // object passed to the inner handle.
        this.launchOptions = launchOptions;
        return this.innerHandle.setGameStartOptions(gameId, launchOptions);
    }

    @Override
    public SUDRTGameAudioSession getGameAudioSession() {
        return this.innerHandle.getGameAudioSession();
    }

    @Override
    public int getGameState() {
        return this.innerHandle.getGameState();
    }

    /**
     * The listener is only stored; passing it on would replace the draw-frame forwarder installed
     * in the constructor.
     */
    @Override
    public void setGameDrawFrameListener(GameDrawFrameListener listener) {
        this.drawFrameListener = listener;
    }

    @Override
    public void setGameLoadSubpackageListener(GameLoadSubpackageListener listener) {
        this.loadSubpackageListener = listener;
    }

    @Override
    public void setGameScreenStateChangeListener(GameScreenStateChangeListener listener) {
        this.innerHandle.setGameScreenStateChangeListener(listener);
    }

    /**
     * The listener is only stored, so the inner handle keeps reporting to the state forwarder.
     */
    @Override
    public void setGameStateListener(SUDRTGameHandle.GameStateChangeListener listener) {
        this.gameStateListener = listener;
    }

    @Override
    public void setGameFatalErrorListener(GameFatalErrorListener listener) {
        innerHandle.setGameFatalErrorListener(listener);
    }

    @Override
    public void setGameQueryExitListener(GameQueryExitListener listener) {
        innerHandle.setGameQueryExitListener(listener);
    }

    @Override
    public void setGameQueryPermissionListener(GameQueryPermissionListener listener) {
        innerHandle.setGameQueryPermissionListener(listener);
    }

    @Override
    public void setGameQuerySystemPermissionListener(GameQuerySystemPermissionListener listener) {
        innerHandle.setGameQuerySystemPermissionListener(listener);
    }

    @Override
    public void setGameQueryClipboardListener(GameQueryClipboardListener listener) {
        innerHandle.setGameQueryClipboardListener(listener);
    }

    @Override
    public void create() {
        innerHandle.create();
    }

    @Override
    public void start(String path) {
        innerHandle.start(path);
    }

    @Override
    public void play() {
        innerHandle.play();
    }

    @Override
    public void pause() {
        innerHandle.pause();
    }

    @Override
    public void stop(String param) {
        innerHandle.stop(param);
    }

    @Override
    public void destroy() {
        LogHelper.appendAndLog(new StringBuilder("destroy gameId:"), gameId, "SudRuntime2GameHandleImpl");
        // The inner handle is destroyed before the config is stopped and the subpackage handles
        // are released.
        innerHandle.destroy();
        durationTracker.stop();

        // Each waiting request is released from the load task it waits on, and the map is cleared,
        // while holding the shared SubpackageManager.loadingTasks. The walk and the clear therefore
        // happen as one step for any other code that takes that lock.
        synchronized (SubpackageManager.loadingTasks) {
            for (Map.Entry<SubpackageTask, SubpackageLoadTask> entry : subpackageManager.requests.entrySet()) {
                entry.getValue().release(entry.getKey());
            }
            subpackageManager.requests.clear();
        }
        // A new, unstopped config with the same gameId replaces the stopped one, so the wrapper
        // still holds a usable config after destroy.
        durationTracker = new DurationTracker(authInfo);
        durationTracker.gameId = gameId;
    }

    /**
     * Returns the view stored on this wrapper, not one fetched from the inner handle.
     */
    @Override
    public View getGameView() {
        return gameView;
    }

    @Override
    public SUDRTGameMediaPlayerHandle getMediaPlayerHandle(long mediaPlayerId) {
        return innerHandle.getMediaPlayerHandle(mediaPlayerId);
    }

    @Override
    public void setMediaPlayerCreatedListener(MediaPlayerCreatedListener listener) {
        innerHandle.setMediaPlayerCreatedListener(listener);
    }

    @Override
    public void registerExtendedClient(String namespace, Object client) {
        // The sud namespace is reserved and matched case-insensitively, so "SUD" is refused too.
        // Such a registration is only logged and dropped, and the caller gets no error.
        if ("sud".equalsIgnoreCase(namespace)) {
            LogUtils.file("SudRuntime2GameHandleImpl", "registerExtendedClient不允许外部设置sud的命名空间");
        } else {
            innerHandle.registerExtendedClient(namespace, client);
        }
    }

}
