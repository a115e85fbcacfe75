/*
 * Controls one game created by Runtime.createGameHandle. The lifecycle calls create, start, play,
 * pause, stop and destroy go with the GAME_STATE_ values that getGameState returns and that
 * GameStateListener reports. The game reaches the host through listeners set by the
 * setGame…Listener methods. Most of these hand the host a callback object to answer through, such
 * as SubpackageLoadCallback, PermissionResultCallback or CustomCommandResult, instead of expecting
 * a return value. Options go in as strings and Bundles keyed by the KEY_GAME_ constants, and the
 * view to display comes from getGameView.
 */
package global.sud.runtime;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface GameHandle {
    boolean setGameStartOptions(@NonNull String options,Bundle extras);

    AudioSession getGameAudioSession();

    /**
     * Compare the result with the GAME_STATE_ constants below, which run from 0 (UNAVAILABLE) to 3
     * (PLAYING).
     */
    int getGameState();

    void setGameDrawFrameListener(DrawFrameListener drawFrameListener);

    interface DrawFrameListener {
        /**
         * The frame time is in nanoseconds; divide by 1_000_000 for milliseconds, so 16_600_000 ns
         * is 16.6 ms.
         */
        void onDrawFrame(long cpuFrameTimeNs);
    }

    void setGameLoadSubpackageListener(SubpackageLoadListener subpackageLoadListener);

    /**
     * The host answers a sub-package request through this object: progress with the received and
     * header sizes while loading, then success with a path that may be null, or failure with an
     * error string.
     */
    interface SubpackageLoadCallback {
        void failure(String error);

        void success(@Nullable String path);

        void progress(long receivedSize, long headerSize);
    }

    interface SubpackageLoadListener {
        /**
         * The callback comes first, then the path and the package name; the listener answers
         * through the callback rather than by returning.
         */
        void onLoadSubpackage(@NonNull  SubpackageLoadCallback callback,@NonNull String jsDofPath, @NonNull String packageName);
    }

    void setGameScreenStateChangeListener(ScreenStateListener screenStateListener);

    interface ScreenStateListener {
        /**
         * Both queries return a boolean, so the host answers each brightness or keep-screen-on
         * request with a yes or no.
         */
        boolean queryChangeScreenBrightness(float brightness, Bundle extra);

        boolean queryChangeScreenKeepOn(boolean keepScreenOn, Bundle extra);
    }

    void setGameStateListener(GameStateListener listener);

    /**
     * The state and oldValue arguments are GAME_STATE_ ints; for a move from WAITING to RUNNING
     * they are 2 and 1.
     */
    interface GameStateListener {
        /**
         * 状态切换前
         *
         * @param state    sudGameState
         */
        void preStateChange(int state, int oldValue);

        /**
         * 状态切换后
         *
         * @param state    sudGameState
         */
        void onStateChanged(int state, int oldValue);

        /**
         * 监听错误
         *
         * @param state  sudGameState
         * @param error  错误信息
         */
        void onFailure(int state, int timout, Throwable error);
    }

    void setCustomCommandListener(CustomCommandListener customCommandListener);

    /**
     * There is one pushResult overload per Java value or array type, plus pushResultNull for a
     * null value; the listener picks the overload that matches its value, for example
     * pushResult(42L) for a long.
     */
    interface CustomCommandResult {
        void success();

        void failure(@NonNull String error);

        void pushResult(@NonNull String result);

        void pushResult(boolean result);

        void pushResult(long result);

        void pushResult(double result);

        void pushResult(@NonNull byte[] data);

        void pushResult(@NonNull short[] data);

        void pushResult(@NonNull int[] data);

        void pushResult(@NonNull float[] data);

        void pushResult(@NonNull double[] data);

        void pushResult(@NonNull String[] data);

        void pushResult(@NonNull boolean[] data);

        void pushResultNull();
    }

    /**
     * Both methods receive the CustomCommandResult to answer through and an options Bundle.
     */
    interface CustomCommandListener {
        void onCallCustomCommand(CustomCommandResult customCommandResult, Bundle options);

        void onCallCustomCommandSync(CustomCommandResult customCommandResult, Bundle options);
    }

    boolean registerExtendedClient(@NonNull String name, @NonNull Object value);

    /**
     * The result comes through ScriptCallback: onSuccess with a script string and an extra Bundle,
     * or onFailure with a Throwable.
     */
    void runScript(@NonNull String option, ScriptCallback callback);

    interface ScriptCallback {
        void onSuccess(String script, Bundle extra);

        void onFailure(Throwable error);
    }

    void setGameFatalErrorListener(@Nullable FatalErrorListener extra);

    interface FatalErrorListener {
        void onError(@NonNull String error);
    }

    void setGameQueryExitListener(ExitQueryListener exitQueryListener);

    interface ExitQueryListener {
        void onQueryExit(String eventType, String error);
    }

    void setGameQueryPermissionListener(PermissionQueryListener listener);

    /**
     * The host answers a scope request by calling complete on the PermissionResultCallback with
     * that scope and whether it is authorized.
     */
    interface PermissionQueryListener {
        void onQueryPermission(PermissionResultCallback callback, String gameId, String scope);
    }

    interface PermissionResultCallback {
        void complete(String scope, boolean authorized);
    }

    void setGameQuerySystemPermissionListener(SystemPermissionQueryListener extra);

    /**
     * Besides the continuation, the host receives the game id, the scope, a toast text, an int
     * state and the current authorized flag; it resumes by calling continueQuerySystemPermission
     * with a state string.
     */
    interface SystemPermissionQueryListener {
        void beforeQuerySystemPermission(SystemPermissionContinuation continuation, String gameId, String scope, String toast,
                                        int state, boolean authorized);
    }

    interface SystemPermissionContinuation {
        void continueQuerySystemPermission(String state);
    }

    int GAME_STATE_UNAVAILABLE = 0;

    int GAME_STATE_WAITING = 1;

    int GAME_STATE_RUNNING = 2;

    int GAME_STATE_PLAYING = 3;

    int GAME_VIEW_TYPE_SURFACE_VIEW = 1;

    int GAME_VIEW_TYPE_TEXTURE_VIEW = 2;

    /**
     * These are the same values, 1 and 2, as UserGameStore.KEY_USER_GAME_AUTH_GRANTED and
     * KEY_USER_GAME_AUTH_DENIED, so the two sets compare equal.
     */
    int PERMISSION_AUTH_STATUS_GRANTED = 1;

    int PERMISSION_AUTH_STATUS_DENIED = 2;

    String KEY_GAME_START_OPTIONS_PIXEL_RATIO = "rt_game_start_opt_pixel_ratio";

    String KEY_GAME_START_OPTIONS_LIMIT_DOWNLOAD_CONTENT_SIZE = "rt_game_start_opt_limit_download_content_size";

    String KEY_GAME_START_OPTIONS_LIMIT_USER_STORAGE = "rt_game_start_opt_limit_user_storage";

    String KEY_GAME_START_OPTIONS_LIMIT_LOCAL_STORAGE = "rt_game_start_opt_limit_local_storage";

    String KEY_GAME_START_OPTIONS_JSC_SECRET_KEY = "rt_game_start_opt_jsc_secret_key";

    String KEY_GAME_START_OPTIONS_CUSTOM_JS_ENTRY = "rt_game_start_opt_custom_js_entry";

    String KEY_GAME_START_OPTIONS_CUSTOM_SEARCH_PATH = "rt_game_start_opt_custom_search_path";

    String KEY_GAME_START_OPTIONS_DISABLE_DEFAULT_JS_ENTRY = "rt_game_start_opt_disable_default_js_entry";

    String KEY_GAME_START_OPTIONS_GAME_VERSION = "rt_game_start_opt_game_version";

    String KEY_GAME_START_OPTIONS_LAUNCH_OPTIONS = "rt_game_start_opt_launch_options";

    String KEY_GAME_START_OPTIONS_COMPANY_NAME = "rt_game_start_opt_company_name";

    String KEY_GAME_START_OPTIONS_COMPANY_ID = "rt_game_start_opt_company_id";

    String KEY_GAME_START_OPTIONS_STATISTICS_SERVICE_ID = "rt_game_start_opt_statistics_service_id";

    String KEY_GAME_START_OPTIONS_WEBGL_CONTEXT_FORCE_ALPHA = "rt_game_start_opt_webgl_context_force_alpha";

    String KEY_GAME_DEBUG_OPTION_ENABLE_DEBUGGER = "rt_game_debug_option_enable_debugger";

    String KEY_GAME_DEBUG_OPTION_ENABLE_DEBUGGER_PORT= "rt_game_debug_option_enable_debugger_port";

    String KEY_GAME_DEBUG_OPTION_ENABLE_DEBUGGER_WAITING ="rt_game_debug_option_enable_debugger_waiting";

    String KEY_GAME_DEBUG_OPTION_ENABLE_FPS = "rt_game_debug_option_enable_fps";

    String KEY_GAME_DEBUG_OPTION_ENABLE_V_CONSOLE  = "rt_game_debug_option_enable_v_console";

    String KEY_GAME_START_OPTIONS_ENABLE_THIRD_SCRIPT = "rt_runtime_enable_third_script";

    String KEY_GAME_START_OPTIONS_ENABLE_TIMING_LOG = "rt_runtime_enable_timing_log";

    String KEY_GAME_START_OPTIONS_RENDER_THREAD_MODE = "rt_game_start_opt_render_thread_mode";


    /**
     * Deprecated key. The WEBGL_RENDER_THREAD_MODE_ values below equal the RENDER_THREAD_MODE_
     * values 0 to 3, so STANDALONE is 2 under either name.
     */
    @Deprecated
    String KEY_GAME_START_OPTIONS_WEBGL_RENDER_THREAD_MODE = "rt_game_start_opt_webgl_render_thread_mode";

    String KEY_GAME_START_OPTIONS_ENABLE_V8_CACHED_CODE = "rt_game_start_opt_use_v8_cached_code";

    String KEY_GAME_HTTP_CACHE_LIMIT_STORAGE = "rt_game_http_cache_limit_storage";

    String KEY_GAME_HTTP_CACHE_PATH = "rt_game_http_cache_path";

    String KEY_GAME_START_OPTIONS_CUSTOM_CONFIG = "rt_game_start_opt_custom_config";

    String KEY_GAME_START_OPTIONS_SIGNATURES = "rt_game_start_opt_signatures";

    String KEY_GAME_START_OPTIONS_MODULARITY_MODE = "rt_game_start_opt_modularity_mode";

    int GAME_MODULARITY_MODE_COMMONJS = 1;

    int GAME_MODULARITY_MODE_LEGACY = 2;
    
    String KEY_GAME_USER_ID = "rt_game_user_id";

    String KEY_GAME_VIEW_TYPE = "rt_game_view_type";

    int RENDER_THREAD_MODE_AUTO = 0;

    int RENDER_THREAD_MODE_GAME_THREAD = 1;

    int RENDER_THREAD_MODE_STANDALONE = 2;

    int RENDER_THREAD_MODE_UI_THREAD = 3;

    @Deprecated
    int WEBGL_RENDER_THREAD_MODE_AUTO = 0;

    @Deprecated
    int WEBGL_RENDER_THREAD_MODE_GAME_THREAD = 1;

    @Deprecated
    int WEBGL_RENDER_THREAD_MODE_STANDALONE = 2;

    @Deprecated
    int WEBGL_RENDER_THREAD_MODE_UI_THREAD = 3;

    Bundle getDebuggableState();

    /**
     * The lifecycle calls return nothing; read the resulting state with getGameState or through
     * GameStateListener.
     */
    void create();

    void start(String data);

    void play();

    void pause();

    void stop(String data);

    void destroy();

    View getGameView();

    MediaPlayerHandle getMediaPlayerHandle(long mediaPlayerId);

    void setMediaPlayerCreatedListener(MediaPlayerCreatedListener listener);

    interface MediaPlayerCreatedListener{
        void onMediaPlayerCreated(long mediaPlayerId);
    }

    /**
     * Accepts null. The listener answers set and get requests through ClipboardResultCallback,
     * with success carrying the data or failure with no argument.
     */
    void setGameQueryClipboardListener(@Nullable ClipboardListener listener);

    interface ClipboardListener {
        void onSetClipboardData(@NonNull ClipboardResultCallback callback, @NonNull String data);

        void onGetClipboardData(@NonNull ClipboardResultCallback callback, @NonNull String data);
    }

    interface ClipboardResultCallback {
        void success(@NonNull String data);

        void failure();
    }
}
