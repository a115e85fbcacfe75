/*
 * Wraps a GameHandle and exposes it as a GameController. Lifecycle calls and view access go
 * straight to the handle. Each listener setter wraps the caller's listener in a matching adapter
 * and installs it on the handle, or clears the handle's listener when given null. The state
 * listener works differently: the constructor installs one GameStateAdapter for good, and
 * setGameStateListener only stores the caller's listener in a field that this adapter reads on
 * each event. Audio session and media player handles are wrapped anew on every request.
 */
package implementation;

import android.os.Bundle;
import android.view.View;

import gameapi.GameController;
import global.sud.op.runtime.core.SUDRTGameAudioSession;
import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.SUDRTGameMediaPlayerHandle;
import global.sud.runtime.GameHandle;
import global.sud.runtime.MediaPlayerHandle;
import handleproxy.AudioSessionAdapter;
import handleproxy.MediaPlayerHandleAdapter;

public final class GameHandleAdapter implements GameController {

    /**
     * The wrapped game handle that receives every call and every installed listener adapter.
     */
    public final GameHandle delegate;
    /**
     * Read by GameStateAdapter on every state event. While it is null, state events are dropped.
     */
    public SUDRTGameHandle.GameStateChangeListener stateListener;

    public GameHandleAdapter(GameHandle handle) {
        // Because the adapter is installed here, state events are routed from the moment the
        // handle is wrapped. They reach a listener only once setGameStateListener has stored one.
        GameStateAdapter listener = new GameStateAdapter(this);
        this.delegate = handle;
        this.delegate.setGameStateListener(listener);
    }

    @Override
    public boolean setGameStartOptions(String gamePackageSubroot, Bundle startOptions) {
        // A null startOptions is replaced with an empty Bundle, so the handle always receives a
        // non-null Bundle.
        if (startOptions == null) {
            startOptions = new Bundle();
        }
        return delegate.setGameStartOptions(gamePackageSubroot, startOptions);
    }

    @Override
    public SUDRTGameAudioSession getGameAudioSession() {
        // A new AudioSessionAdapter is made on each call, so two calls return different wrapper
        // objects around the handle's session.
        final AudioSessionAdapter sessionAdapter = new AudioSessionAdapter(delegate.getGameAudioSession());
        return sessionAdapter;
    }

    @Override
    public int getGameState() {
        final int state = delegate.getGameState();
        return state;
    }

    @Override
    public void setGameDrawFrameListener(GameDrawFrameListener gameDrawFrameListener) {
        // Null clears the handle's listener rather than wrapping null. The same rule holds for
        // every setter below except setGameStateListener.
        if (gameDrawFrameListener == null) {
            this.delegate.setGameDrawFrameListener(null);
            return;
        }
        // Each call installs a fresh adapter that replaces the previous one, so only the most
        // recent listener receives frames.
        DrawFrameAdapter drawFrameAdapter = new DrawFrameAdapter(gameDrawFrameListener);
        this.delegate.setGameDrawFrameListener(drawFrameAdapter);
    }

    @Override
    public void setGameLoadSubpackageListener(GameLoadSubpackageListener gameLoadSubpackageListener) {
        if (gameLoadSubpackageListener == null) {
            this.delegate.setGameLoadSubpackageListener(null);
            return;
        }
        // The handle's sub-package events reach the caller through SubpackageListenerAdapter.
        SubpackageListenerAdapter subpackageListenerAdapter =
            new SubpackageListenerAdapter(gameLoadSubpackageListener);
        this.delegate.setGameLoadSubpackageListener(subpackageListenerAdapter);
    }

    @Override
    public void setGameScreenStateChangeListener(GameScreenStateChangeListener gameScreenStateChangeListener) {
        if (gameScreenStateChangeListener == null) {
            this.delegate.setGameScreenStateChangeListener(null);
            return;
        }
        ScreenStateAdapter gameScreenStateChange = new ScreenStateAdapter(gameScreenStateChangeListener);
        this.delegate.setGameScreenStateChangeListener(gameScreenStateChange);
    }

    @Override
    public void setGameStateListener(GameStateChangeListener gameStateChangeListener) {
        // Nothing is installed on the handle here. The GameStateAdapter set up in the constructor
        // picks up this value on the next event, and null silences state events.
        this.stateListener = gameStateChangeListener;
    }

    @Override
    public void setGameFatalErrorListener(GameFatalErrorListener gameFatalErrorListener) {
        if (gameFatalErrorListener == null) {
            this.delegate.setGameFatalErrorListener(null);
            return;
        }
        // Fatal errors from the handle are relayed to the caller through FatalErrorListenerAdapter.
        FatalErrorListenerAdapter fatalErrorAdapter = new FatalErrorListenerAdapter(gameFatalErrorListener);
        this.delegate.setGameFatalErrorListener(fatalErrorAdapter);
    }

    @Override
    public void setGameQueryExitListener(GameQueryExitListener gameQueryExitListener) {
        if (gameQueryExitListener == null) {
            this.delegate.setGameQueryExitListener(null);
            return;
        }
        // Exit queries from the handle reach the caller through QueryExitListenerAdapter.
        QueryExitListenerAdapter exit = new QueryExitListenerAdapter(gameQueryExitListener);
        this.delegate.setGameQueryExitListener(exit);
    }

    @Override
    public void setGameQueryPermissionListener(GameQueryPermissionListener gameQueryPermissionListener) {
        if (gameQueryPermissionListener == null) {
            this.delegate.setGameQueryPermissionListener(null);
            return;
        }
        PermissionQueryAdapter permissionQueryAdapter = new PermissionQueryAdapter(gameQueryPermissionListener);
        this.delegate.setGameQueryPermissionListener(permissionQueryAdapter);
    }

    @Override
    public void setGameQuerySystemPermissionListener(GameQuerySystemPermissionListener gameQuerySystemPermissionListener) {
        if (gameQuerySystemPermissionListener == null) {
            this.delegate.setGameQuerySystemPermissionListener(null);
            return;
        }
        SystemPermissionQueryAdapter systemPermissionQueryAdapter = new SystemPermissionQueryAdapter(gameQuerySystemPermissionListener);
        this.delegate.setGameQuerySystemPermissionListener(systemPermissionQueryAdapter);
    }

    @Override
    public void setGameQueryClipboardListener(GameQueryClipboardListener gameQueryClipboardListener) {
        if (gameQueryClipboardListener == null) {
            this.delegate.setGameQueryClipboardListener(null);
            return;
        }
        // Clipboard queries from the handle reach the caller through ClipboardListenerAdapter.
        ClipboardListenerAdapter clipboardAdapter = new ClipboardListenerAdapter(gameQueryClipboardListener);
        this.delegate.setGameQueryClipboardListener(clipboardAdapter);
    }

    @Override
    public void create() {
        this.delegate.create();
    }

    @Override
    public void start(String gameId) {
        this.delegate.start(gameId);
    }

    @Override
    public void play() {
        this.delegate.play();
    }

    @Override
    public void pause() {
        this.delegate.pause();
    }

    /**
     * The err string is passed to the handle unchanged.
     */
    @Override
    public void stop(String err) {
        this.delegate.stop(err);
    }

    @Override
    public void destroy() {
        this.delegate.destroy();
    }

    @Override
    public View getGameView() {
        return this.delegate.getGameView();
    }

    @Override
    public SUDRTGameMediaPlayerHandle getMediaPlayerHandle(long playerId) {
        // If the handle returns null for this id, null is returned; otherwise a new
        // MediaPlayerHandleAdapter is made on each call.
        MediaPlayerHandle playerHandle = this.delegate.getMediaPlayerHandle(playerId);
        if (playerHandle == null) {
            return null;
        }
        return new MediaPlayerHandleAdapter(playerHandle);
    }

    @Override
    public void setMediaPlayerCreatedListener(MediaPlayerCreatedListener mediaPlayerCreatedListener) {
        if (mediaPlayerCreatedListener == null) {
            this.delegate.setMediaPlayerCreatedListener(null);
            return;
        }
        // The handle's player-created events reach the caller through MediaPlayerCreatedAdapter.
        MediaPlayerCreatedAdapter playerCreated =
            new MediaPlayerCreatedAdapter(mediaPlayerCreatedListener);
        this.delegate.setMediaPlayerCreatedListener(playerCreated);
    }

    @Override
    public void registerExtendedClient(String name, Object obj) {
        // The name and object are registered on the handle as given, without wrapping.
        this.delegate.registerExtendedClient(name, obj);
    }
}
