/*
 * Controls one game's audio: mute, a float volume factor, whether it interrupts other apps, and
 * start options passed as a Bundle keyed by the constants below. Audio-option queries go through a
 * listener that receives a handle together with the option Bundle.
 */
package global.sud.op.runtime.core;

import android.os.Bundle;

/**
 * For the session-ID option, 0 asks for a new ID and -1 for none. The performance-mode values are
 * 10, 11 and 12. setAudioSessionStartOptions returns a boolean rather than using a listener. The
 * mix and speaker keys start with an underscore, unlike the rt_ start-option keys.
 */
public interface SUDRTGameAudioSession {

    /**
     * 设置游戏是否静音
     *
     * @param isMute 是否静音
     */
    void mute(boolean isMute);

    /**
     * 获取游戏是否已被静音
     */
    boolean isMute();

    /**
     * 设置游戏音量系数
     */
    void setVolumeFactor(float volume);

    /**
     * 获取游戏音量系数
     */
    float getVolumeFactor();

    /**
     * 设置查询音频选项监听器
     */
    void setGameQueryAudioOptionsListener(GameQueryAudioOptionsListener listener);

    /**
     * 查询音频选项监听器
     */
    interface GameQueryAudioOptionsListener {
        /**
         * 查询音频选项监听方法。
         *
         * @param handle 调用handle中的complete方法，结束回调。
         * @param bundle 音频选项。
         */
        void onQueryAudioOptions(GameQueryAudioOptionsHandle handle, Bundle bundle);
    }

    /**
     * 音频选项回调
     */
    interface GameQueryAudioOptionsHandle {
        /**
         * 完成本次查询音频参数。
         *
         * @param success 失败为false，成功为true。
         * @param message 返回信息
         */
        void complete(boolean success, String message);
    }

    /**
     * 设置当前游戏是否会打断其他App的播放
     */
    void setAudioInterruption(boolean isAudioInterruption);

    /**
     * 获取当前游戏是否会打断其他App的播放
     */
    boolean getAudioInterruption();

    /**
     * 设置音频会话的启动选项
     */
    boolean setAudioSessionStartOptions(Bundle bundle);

    /**
     * 分配新的session ID
     */
    int VALUE_SESSION_ID_ALLOCATE = 0;
    /**
     * 不指定session ID
     */
    int VALUE_SESSION_ID_NONE = -1;
    /**
     * 启动选项：session ID
     */
    String KEY_AUDIO_START_OPTION_SESSION_ID = "rt_audio_start_option_session_id";
    /**
     * 启动选项：性能模式
     */
    String KEY_AUDIO_START_OPTION_PERFORMANCE_MODE = "rt_audio_start_option_performance_mode";

    /**
     * 性能模式：无
     */
    int VALUE_PERFORMANCE_MODE_NONE = 10;
    /**
     * 性能模式：省电
     */
    int VALUE_PERFORMANCE_MODE_POWER_SAVING = 11;
    /**
     * 性能模式：低延迟
     */
    int VALUE_PERFORMANCE_MODE_LOW_LATENCY = 12;

    /**
     * 是否与其他App混音
     */
    String KEY_AUDIO_MIX_WITH_OTHER = "_rt_audio_mix_with_other";

    /**
     * 是否使用扬声器
     */
    String KEY_AUDIO_SPEAKER_ON = "_rt_audio_speaker_on";
}
