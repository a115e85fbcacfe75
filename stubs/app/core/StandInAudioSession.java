/*
 * Stand-in for the game engine's audio session (not part of the SDK): it only keeps the mute flag,
 * volume factor and interruption flag it is given, and answers them back.
 */
package app.core;

import android.os.Bundle;

import global.sud.runtime.AudioSession;

public final class StandInAudioSession implements AudioSession {
    public boolean mute;
    public float volumeFactor = 1f;
    public boolean interruption;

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
        return true;
    }
}
