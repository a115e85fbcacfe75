/*
 * Stand-in for the game engine's game handle (not part of the SDK). Its view is a plain TextView
 * showing the game's name (game.json "name" of the package, else the game id given to
 * setGameStartOptions). create/start/play/pause/stop/destroy move the state
 * (UNAVAILABLE -> WAITING -> RUNNING -> PLAYING) and tell the GameStateListener in the engine's
 * order (newState, oldState), posted to the main looper; play also posts one frame to the
 * DrawFrameListener. The extended clients and the custom-command, sub-package and media-player
 * listeners the SDK registers are kept in public fields (other listeners are dropped), so a test can
 * play the game's part through them or through the small test hooks at the end.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import global.sud.runtime.AudioSession;
import global.sud.runtime.GameHandle;
import global.sud.runtime.GamePackageManager;
import global.sud.runtime.MediaPlayerHandle;

import java.io.File;
import java.util.HashMap;

public final class StandInGameHandle implements GameHandle {
    public final CoreRuntime runtime;
    public final TextView view;
    public final StandInAudioSession audioSession = new StandInAudioSession();
    public final HashMap<String, Object> extendedClients = new HashMap<>();
    public final HashMap<Long, StandInMediaPlayer> mediaPlayers = new HashMap<>();
    public int state = GAME_STATE_UNAVAILABLE;
    public String gameId;
    public Bundle startOptions;

    public DrawFrameListener drawFrameListener;
    public SubpackageLoadListener subpackageLoadListener;
    public GameStateListener gameStateListener;
    public CustomCommandListener customCommandListener;
    public MediaPlayerCreatedListener mediaPlayerCreatedListener;

    public StandInGameHandle(CoreRuntime runtime, Context context) {
        this.runtime = runtime;
        this.view = new TextView(context);
    }

    @Override
    public boolean setGameStartOptions(String options, Bundle extras) {
        gameId = options;
        startOptions = extras;
        String dir = extras == null ? null : extras.getString(GamePackageManager.KEY_PACKAGE_CONTENT_PATH);
        if (dir == null) {
            dir = runtime.packageManager.getPackagePath(gameId);
        }
        String name = dir == null ? gameId : StandInStore.readJson(new File(dir), "game.json").optString("name", gameId);
        view.setText(name);
        return true;
    }

    private void moveTo(int newState) {
        int oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        GameStateListener listener = gameStateListener;
        runtime.log("game " + gameId + " state " + oldState + " -> " + newState);
        if (listener != null) {
            runtime.post(() -> {
                listener.preStateChange(newState, oldState);
                listener.onStateChanged(newState, oldState);
            });
        }
    }

    @Override
    public void create() {
        moveTo(GAME_STATE_WAITING);
    }

    @Override
    public void start(String data) {
        moveTo(GAME_STATE_RUNNING);
    }

    @Override
    public void play() {
        moveTo(GAME_STATE_PLAYING);
        runtime.post(() -> {
            if (drawFrameListener != null) {
                drawFrameListener.onDrawFrame(16_600_000L);
            }
        });
    }

    @Override
    public void pause() {
        moveTo(GAME_STATE_RUNNING);
    }

    @Override
    public void stop(String data) {
        moveTo(GAME_STATE_WAITING);
    }

    @Override
    public void destroy() {
        moveTo(GAME_STATE_UNAVAILABLE);
    }

    @Override
    public int getGameState() {
        return state;
    }

    @Override
    public View getGameView() {
        return view;
    }

    @Override
    public AudioSession getGameAudioSession() {
        return audioSession;
    }

    @Override
    public Bundle getDebuggableState() {
        return new Bundle();
    }

    @Override
    public MediaPlayerHandle getMediaPlayerHandle(long mediaPlayerId) {
        StandInMediaPlayer player = mediaPlayers.get(mediaPlayerId);
        if (player == null) {
            player = new StandInMediaPlayer(mediaPlayerId);
            mediaPlayers.put(mediaPlayerId, player);
        }
        return player;
    }

    @Override
    public boolean registerExtendedClient(String name, Object value) {
        extendedClients.put(name, value);
        return true;
    }

    @Override
    public void runScript(String option, ScriptCallback callback) {
        runtime.post(() -> callback.onFailure(new UnsupportedOperationException("the stand-in engine runs no scripts")));
    }

    @Override
    public void setGameDrawFrameListener(DrawFrameListener drawFrameListener) {
        this.drawFrameListener = drawFrameListener;
    }

    @Override
    public void setGameLoadSubpackageListener(SubpackageLoadListener subpackageLoadListener) {
        this.subpackageLoadListener = subpackageLoadListener;
    }

    @Override
    public void setGameScreenStateChangeListener(ScreenStateListener screenStateListener) {
    }

    @Override
    public void setGameStateListener(GameStateListener listener) {
        this.gameStateListener = listener;
    }

    @Override
    public void setCustomCommandListener(CustomCommandListener customCommandListener) {
        this.customCommandListener = customCommandListener;
    }

    @Override
    public void setGameFatalErrorListener(FatalErrorListener extra) {
    }

    @Override
    public void setGameQueryExitListener(ExitQueryListener exitQueryListener) {
    }

    @Override
    public void setGameQueryPermissionListener(PermissionQueryListener listener) {
    }

    @Override
    public void setGameQuerySystemPermissionListener(SystemPermissionQueryListener extra) {
    }

    @Override
    public void setMediaPlayerCreatedListener(MediaPlayerCreatedListener listener) {
        this.mediaPlayerCreatedListener = listener;
    }

    @Override
    public void setGameQueryClipboardListener(ClipboardListener listener) {
    }

    // Test hooks: the game's side of the handle.

    /** The client the SDK registered under this name (e.g. "sud"), or null. */
    public Object getExtendedClient(String name) {
        return extendedClients.get(name);
    }

    /** The game calls a custom command; the SDK answers through result. */
    public void callCustomCommand(CustomCommandResult result, Bundle options) {
        customCommandListener.onCallCustomCommand(result, options);
    }

    /** The game asks for a sub-package, in the engine's order (callback, path, package name). */
    public void requestSubpackage(String jsDofPath, String packageName, SubpackageLoadCallback callback) {
        subpackageLoadListener.onLoadSubpackage(callback, jsDofPath, packageName);
    }

    /** The game creates a media player; the SDK hears of it and gets the player by id. */
    public StandInMediaPlayer createMediaPlayer(long id) {
        StandInMediaPlayer player = (StandInMediaPlayer) getMediaPlayerHandle(id);
        mediaPlayerCreatedListener.onMediaPlayerCreated(id);
        return player;
    }
}
