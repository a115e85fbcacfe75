/*
 * Stand-in for the game engine's audio session (not part of the SDK): it only keeps the mute flag,
 * volume factor, interruption flag, start options and the audio-options listener, so a test can
 * read them or call the listener as the game would.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.AudioSession;

public final class StandInAudioSession implements AudioSession {
    public boolean mute;
    public float volumeFactor = 1f;
    public boolean interruption;
    public Bundle startOptions;
    public AudioOptionsListener audioOptionsListener;

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public float getVolumeFactor() {
        return volumeFactor;
    }

    @Override
    public void mute(boolean isMute) {
        mute = isMute;
    }

    @Override
    public void setVolumeFactor(float volume) {
        volumeFactor = volume;
    }

    @Override
    public void setGameQueryAudioOptionsListener(AudioOptionsListener audioOptionsListener) {
        this.audioOptionsListener = audioOptionsListener;
    }

    @Override
    public void setAudioInterruption(boolean gameInterruption) {
        interruption = gameInterruption;
    }

    @Override
    public boolean getAudioInterruption() {
        return interruption;
    }

    @Override
    public boolean setAudioSessionStartOptions(Bundle options) {
        startOptions = options;
        return true;
    }
}
