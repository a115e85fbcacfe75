/*
 * Answers the game's audio-options query by requesting transient audio focus on the host's
 * AudioManager, at most once per GameHost.
 */
package runtimemgr;

import android.media.AudioManager;
import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGameAudioSession;

public final class AudioOptionsCallback implements SUDRTGameAudioSession.GameQueryAudioOptionsListener {
    public final GameHost game;

    public AudioOptionsCallback(GameHost host) {
        this.game = host;
    }

    @Override
    public void onQueryAudioOptions(SUDRTGameAudioSession.GameQueryAudioOptionsHandle handle, Bundle params) {
        GameHost host = this.game;
        // Request audio focus only once per host
        if (host.audioFocusListener == null) {
            // The listener is stored before the request, so later queries see it set and skip. A
            // denied request is therefore not retried.
            host.audioFocusListener = new AudioFocusListener();
            // The focus is transient and allows ducking, on the music stream.
            host.audioManager.requestAudioFocus(host.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
    }
}
