/*
 * Controls a game's audio: mute, a volume factor, an interruption flag and start options passed as
 * a Bundle. It also holds a listener that the game asks for audio options, which answers through
 * AudioOptionsCallback.complete.
 */
package global.sud.runtime;

import android.os.Bundle;

public interface AudioSession {

    boolean isMute();

    float getVolumeFactor();

    void mute(boolean isMute);

    void setVolumeFactor(float volume);

    void setGameQueryAudioOptionsListener(AudioOptionsListener audioOptionsListener);

    interface AudioOptionsCallback {
        void complete(boolean isEnview, String audioOption);
    }

    interface AudioOptionsListener {
        /**
         * The listener is handed the callback and replies by calling complete on it rather than by
         * returning a value, so the answer can come later.
         */
        void onQueryAudioOptions(AudioOptionsCallback callback, Bundle extra);
    }


    String KEY_AUDIO_SPEAKER_ON = "_rt_audio_speaker_on";

    String KEY_AUDIO_MIX_WITH_OTHER = "_rt_audio_mix_with_other";

    String KEY_AUDIO_START_OPTION_PERFORMANCE_MODE = "rt_audio_start_option_performance_mode";

    String KEY_AUDIO_START_OPTION_SESSION_ID = "rt_audio_start_option_session_id";


    int VALUE_PERFORMANCE_MODE_NONE = 10;
    int VALUE_PERFORMANCE_MODE_POWER_SAVING = 11;
    int VALUE_PERFORMANCE_MODE_LOW_LATENCY = 12;
    int VALUE_SESSION_ID_NONE = -1;
    int VALUE_SESSION_ID_ALLOCATE = 0;

    void setAudioInterruption(boolean gameInterruption);

   boolean getAudioInterruption();


    boolean setAudioSessionStartOptions(Bundle options);
}
