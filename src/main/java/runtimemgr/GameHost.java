/*
 * State of one game shown in a host container, as the runtimemgr callbacks use it: the context and
 * container view, the created game handle, the loading, auto-start and audio-options flags, the
 * last game state with a pending flag for a requested transition, the audio manager with the
 * focus listener requested at most once, and the listeners and optional observer the callbacks
 * attach or tell. start() starts the created game and marks the transition pending; refresh has
 * nothing to redraw in this form.
 */
package runtimemgr;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import gamestate.StateObserver;

import global.sud.op.runtime.core.SUDRTGameAudioSession;
import global.sud.op.runtime.core.SUDRTGameHandle;

public final class GameHost {
    public Context context;
    public View container;
    public SUDRTGameHandle gameHandle;
    public boolean loading;
    public boolean autoStart;
    public boolean audioOptionsEnabled;
    public int state;
    public Boolean pending;
    public AudioManager audioManager;
    public AudioFocusListener audioFocusListener;
    public SUDRTGameAudioSession.GameQueryAudioOptionsListener queryAudioListener;
    public SUDRTGameHandle.GameStateChangeListener stateListener;
    public StateObserver stateNotifier;

    public void refresh(Context context) {
    }

    public void start() {
        pending = Boolean.TRUE;
        gameHandle.start(null);
    }
}
