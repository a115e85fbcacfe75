/*
 * Exposes an engine AudioSession as an SUDRTGameAudioSession. Every call goes straight to the
 * engine session. The audio-options listener is wrapped both ways: the engine's query reaches the
 * SDK listener, whose answer goes back to the engine's callback; null clears it.
 */
package handleproxy;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGameAudioSession;
import global.sud.runtime.AudioSession;

public final class AudioSessionAdapter implements SUDRTGameAudioSession {
    public final AudioSession delegate;

    public AudioSessionAdapter(AudioSession delegate) {
        this.delegate = delegate;
    }

    @Override
    public void mute(boolean isMute) {
        delegate.mute(isMute);
    }

    @Override
    public boolean isMute() {
        return delegate.isMute();
    }

    @Override
    public void setVolumeFactor(float volume) {
        delegate.setVolumeFactor(volume);
    }

    @Override
    public float getVolumeFactor() {
        return delegate.getVolumeFactor();
    }

    @Override
    public void setGameQueryAudioOptionsListener(GameQueryAudioOptionsListener listener) {
        if (listener == null) {
            delegate.setGameQueryAudioOptionsListener(null);
            return;
        }
        delegate.setGameQueryAudioOptionsListener((callback, extra) -> listener.onQueryAudioOptions(callback::complete, extra));
    }

    @Override
    public void setAudioInterruption(boolean isAudioInterruption) {
        delegate.setAudioInterruption(isAudioInterruption);
    }

    @Override
    public boolean getAudioInterruption() {
        return delegate.getAudioInterruption();
    }

    @Override
    public boolean setAudioSessionStartOptions(Bundle bundle) {
        return delegate.setAudioSessionStartOptions(bundle);
    }
}
