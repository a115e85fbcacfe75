/*
 * Audio-focus listener that ignores every focus change it receives.
 */
package runtimemgr;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
