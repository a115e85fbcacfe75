/*
 * Declares the host-facing contract for one game. The lifecycle calls are create, start with a
 * game id, play, pause, stop with a reason, and destroy. getGameState reports one of the
 * GAME_STATE_ values, from 0 (unavailable) up to 3 (playing). Options go in through
 * setGameStartOptions as a string key plus a Bundle, with the KEY_ constants naming them and a
 * boolean reporting acceptance. The view-type key takes the values 1 or 2, and the render-thread
 * key takes 0 to 3; the deprecated WEBGL_ constants repeat those same ints, so either set writes
 * an identical value. The game reaches the host through the registered listeners. Several of these
 * receive a handle that the host calls back to report its outcome, such as complete for a
 * permission query or success, failure and progress for a subpackage load. A state change is
 * reported as preStateChange, onStateChanged or onFailure, each with its from and to state.
 */
package global.sud.op.runtime.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 游戏对象接口
 */
public interface SUDRTGameHandle {

    /**
     * 权限授权状态：已授权
     */
    int PERMISSION_AUTH_STATUS_GRANTED = 1;
    /**
     * 权限授权状态：已拒绝
     */
    int PERMISSION_AUTH_STATUS_DENIED = 2;

    /**
     * 游戏处于未初始化或者已完成销毁状态
     */
    int GAME_STATE_UNAVAILABLE = 0;
    /**
     * 游戏处于等待状态
     */
    int GAME_STATE_WAITING = 1;
    /**
     * 游戏处于运行但未在游玩的状态
     */
    int GAME_STATE_RUNNING = 2;
    /**
     * 游戏正常运行的状态
     */
    int GAME_STATE_PLAYING = 3;


    /**
     * 设置游戏的启动参数
     *
     * @param key     游戏参数的键名称
     * @param options 游戏参数的Bundle
     * @return 设置成功返回true，失败返回false
     */
    boolean setGameStartOptions(@NonNull String key, Bundle options);

    /**
     * 游戏渲染视图的类型，使用常量表示，见{@link #GAME_VIEW_TYPE_SURFACE_VIEW}。
     */
    String KEY_GAME_VIEW_TYPE = "rt_game_view_type";

    /**
     * Debug keys declare no value type or range here, unlike the view-type and render-thread keys
     * that point to int constants. What each one expects in the Bundle is set by the
     * implementation that reads it.
     */
    String KEY_GAME_DEBUG_OPTION_ENABLE_DEBUGGER = "rt_game_debug_option_enable_debugger";
    /**
     * The port key is separate from the enable key, and nothing in this interface states whether a
     * port given alone turns the debugger on.
     */
    String KEY_GAME_DEBUG_OPTION_ENABLE_DEBUGGER_PORT = "rt_game_debug_option_enable_debugger_port";
    /**
     * No ordering or dependency between the three debugger keys is declared here.
     */
    String KEY_GAME_DEBUG_OPTION_ENABLE_DEBUGGER_WAITING = "rt_game_debug_option_enable_debugger_waiting";
    /**
     * Each value is distinct and shares the rt_game_debug_option_enable_ prefix. Bundle entries
     * are matched by exact string, so changing one value detaches it from Bundles built with the
     * old text.
     */
    String KEY_GAME_DEBUG_OPTION_ENABLE_FPS = "rt_game_debug_option_enable_fps";
    String KEY_GAME_DEBUG_OPTION_ENABLE_V_CONSOLE = "rt_game_debug_option_enable_v_console";

    /**
     * 像素比
     */
    String KEY_GAME_START_OPTIONS_PIXEL_RATIO = "rt_game_start_opt_pixel_ratio";
    /**
     * 单位为Byte，用于限制需要下载的内容包大小
     */
    String KEY_GAME_START_OPTIONS_LIMIT_DOWNLOAD_CONTENT_SIZE = "rt_game_start_opt_limit_download_content_size";
    /**
     * 单位为Byte，用于限制用户数据大小配额。
     */
    String KEY_GAME_START_OPTIONS_LIMIT_USER_STORAGE = "rt_game_start_opt_limit_user_storage";
    /**
     * 单位为Byte，用于限制本地存储大小配额。
     */
    String KEY_GAME_START_OPTIONS_LIMIT_LOCAL_STORAGE = "rt_game_start_opt_limit_local_storage";
    /**
     * jsc模式下传入的密钥
     */
    String KEY_GAME_START_OPTIONS_JSC_SECRET_KEY = "rt_game_start_opt_jsc_secret_key";
    /**
     * 自定义的搜索路径
     */
    String KEY_GAME_START_OPTIONS_CUSTOM_SEARCH_PATH = "rt_game_start_opt_custom_search_path";
    /**
     * 关闭默认的JS入口
     */
    String KEY_GAME_START_OPTIONS_DISABLE_DEFAULT_JS_ENTRY = "rt_game_start_opt_disable_default_js_entry";
    /**
     * 游戏版本
     */
    String KEY_GAME_START_OPTIONS_GAME_VERSION = "rt_game_start_opt_game_version";
    /**
     * 启动参数
     */
    String KEY_GAME_START_OPTIONS_LAUNCH_OPTIONS = "rt_game_start_opt_launch_options";
    /**
     * 公司名称
     */
    String KEY_GAME_START_OPTIONS_COMPANY_NAME = "rt_game_start_opt_company_name";
    /**
     * 公司ID
     */
    String KEY_GAME_START_OPTIONS_COMPANY_ID = "rt_game_start_opt_company_id";
    /**
     * 统计服务ID
     */
    String KEY_GAME_START_OPTIONS_STATISTICS_SERVICE_ID = "rt_game_start_opt_statistics_service_id";
    /**
     * 是否强制开启WebGL上下文的透明模式
     */
    String KEY_GAME_START_OPTIONS_WEBGL_CONTEXT_FORCE_ALPHA = "rt_game_start_opt_webgl_context_force_alpha";
    /**
     * 是否开启耗时日志
     */
    String KEY_GAME_START_OPTIONS_ENABLE_TIMING_LOG = "rt_runtime_enable_timing_log";

    /**
     * 用来控制游戏渲染的线程模式，取值见RENDER_THREAD_MODE_XXX常量
     */
    String KEY_GAME_START_OPTIONS_RENDER_THREAD_MODE = "rt_game_start_opt_render_thread_mode";

    /**
     * 用来控制游戏WebGL渲染的线程模式
     */
    @Deprecated()
    String KEY_GAME_START_OPTIONS_WEBGL_RENDER_THREAD_MODE = "rt_game_start_opt_webgl_render_thread_mode";
    /**
     * 单位为Byte，用于限制缓存配额
     */
    String KEY_GAME_HTTP_CACHE_LIMIT_STORAGE = "rt_game_http_cache_limit_storage";
    /**
     * http缓存的路径
     */
    String KEY_GAME_HTTP_CACHE_PATH = "rt_game_http_cache_path";
    /**
     * 自定义的CustomConfig
     */
    String KEY_GAME_START_OPTIONS_CUSTOM_CONFIG = "rt_game_start_opt_custom_config";
    /**
     * The signatures key, like the custom-config key above it, carries no declared value type.
     * Only the string constant links whoever writes the Bundle entry to whoever reads it.
     */
    String KEY_GAME_START_OPTIONS_SIGNATURES = "rt_game_start_opt_signatures";
    /**
     * Its value lacks the rt_game_start_opt_ segment that most neighbouring keys share, as does
     * the timing-log key's value. Match on the constant rather than on a prefix.
     */
    String KEY_GAME_USER_ID = "rt_game_user_id";

    /**
     * 游戏渲染视图的类型常量一，使用Android原生的{@link android.view.SurfaceView}作为渲染
     */
    int GAME_VIEW_TYPE_SURFACE_VIEW = 1;
    /**
     * 游戏渲染视图的类型常量二，使用Android原生的{@link android.view.TextureView}作为渲染
     */
    int GAME_VIEW_TYPE_TEXTURE_VIEW = 2;

    /**
     * 渲染线程模式：自动模式
     */
    int RENDER_THREAD_MODE_AUTO = 0;
    /**
     * 渲染线程模式：游戏线程
     */
    int RENDER_THREAD_MODE_GAME_THREAD = 1;
    /**
     * 渲染线程模式：独立线程
     */
    int RENDER_THREAD_MODE_STANDALONE = 2;
    /**
     * 渲染线程模式：主UI线程
     */
    int RENDER_THREAD_MODE_UI_THREAD = 3;
    //兼容旧版本的WebGL渲染线程模式参数
    /**
     * WebGL渲染线程模式，和标准的渲染线程模式一致
     * 常量：自动模式
     */
    @Deprecated()
    int WEBGL_RENDER_THREAD_MODE_AUTO = 0;
    /**
     * WebGL渲染线程模式，和标准的渲染线程模式一致
     * 常量：游戏线程
     */
    @Deprecated()
    int WEBGL_RENDER_THREAD_MODE_GAME_THREAD = 1;
    /**
     * WebGL渲染线程模式，和标准的渲染线程模式一致
     * 常量：独立线程
     */
    @Deprecated()
    int WEBGL_RENDER_THREAD_MODE_STANDALONE = 2;
    /**
     * WebGL渲染线程模式，和标准的渲染线程模式一致
     * 常量：主UI线程
     */
    @Deprecated()
    int WEBGL_RENDER_THREAD_MODE_UI_THREAD = 3;

    /**
     * 游戏加载分包的监听器
     */
    interface GameLoadSubpackageListener {
        /**
         * 当SDK加载分包时调用，由业务方代为进行加载
         *
         * @param handle      游戏加载分包回调
         * @param gameId      游戏id
         * @param packageName 分包名称
         */
        void onLoadSubpackage(GameLoadSubpackageHandle handle, String gameId, String packageName);
    }

    /**
     * 游戏加载分包的结果回调句柄
     */
    interface GameLoadSubpackageHandle {
        /**
         * 结果回调-失败
         *
         * @param reason 失败的原因
         */
        void failure(String reason);

        /**
         * 进行加载分包的结果回调-成功
         *
         * @param tempPath 加载成功后的文件路径
         */
        void success(String tempPath);

        /**
         * Reports partial progress of a subpackage load, alongside the success and failure
         * results. Both counts are long, so sizes beyond the int range fit. Nothing here bounds
         * them, so a fraction such as 512 / 2048 = 0.25 needs a guard against a total of zero.
         */
        void progress(long loaded, long total);
    }

    /**
     * Registered through setGameFatalErrorListener, which accepts null. The reason passed to
     * onError is annotated non-null.
     */
    interface GameFatalErrorListener {
        /**
         * 致命错误回调
         *
         * @param reason 错误信息
         */
        void onError(@NonNull String reason);
    }

    /**
     * 游戏退出的监听器
     */
    interface GameQueryExitListener {
        /**
         * 游戏请求退出时，SDK会调用该回调，告知业务方进行相应的操作
         *
         * @param exitType   退出事件类型
         * @param gameConfig 当前游戏的配置信息
         */
        void onQueryExit(String exitType, String gameConfig);
    }

    /**
     * 权限查询回调句柄，告知SDK业务方的操作已经完成
     */
    interface GameQueryPermissionHandle {
        /**
         * 完成权限查询
         *
         * @param type    权限类型
         * @param granted 是否授权
         */
        void complete(String type, boolean granted);

    }

    /**
     * 权限查询的监听器
     */
    interface GameQueryPermissionListener {
        /**
         * 游戏查询权限时调用，业务方处理完成后需调用回调句柄handle告知SDK可以继续进行后续流程
         *
         * @param handle 回调句柄，告知SDK业务方的操作已经完成
         * @param type   权限类型
         * @param desc   权限说明
         */
        void onQueryPermission(GameQueryPermissionHandle handle, String type, String desc);
    }

    /**
     * 系统权限查询回调句柄，告知SDK业务方的操作已经完成
     */
    interface GameQuerySystemPermissionHandle {
        /**
         * 继续系统权限查询
         *
         * @param type 权限类型
         */
        void continueQuerySystemPermission(String type);

    }

    /**
     * 系统权限查询的监听器
     */
    interface GameQuerySystemPermissionListener {
        /**
         * 查询系统权限前调用，业务方处理完成后需调用回调句柄handle告知SDK可以继续进行后续流程
         *
         * @param handle          调用回调句柄，告知SDK可以继续进行后续流程
         * @param gameId          当前游戏标志
         * @param type            当前请求类型
         * @param extraPermission 扩展字段 - scope
         * @param extraInt        扩展字段的整数值
         * @param extraBoolean    扩展字段的bool值
         */
        void beforeQuerySystemPermission(
                GameQuerySystemPermissionHandle handle,
                String gameId,
                String type,
                String extraPermission,
                int extraInt,
                boolean extraBoolean
        );
    }

    /**
     * 屏幕相关操作的回调
     */
    interface GameScreenStateChangeListener {
        /**
         * 操作屏幕亮度
         *
         * @param value screenBrightness数值
         * @param extra 透传的扩展数据
         * @return 处理成功返回true
         */
        boolean queryChangeScreenBrightness(float value, Bundle extra);

        /**
         * 操作屏幕保持常亮
         *
         * @param value 是否保持常亮
         * @param extra 透传的扩展数据
         * @return 处理成功返回true
         */
        boolean queryChangeScreenKeepOn(boolean value, Bundle extra);
    }

    /**
     * 剪切板操作的结果回调句柄
     */
    interface GameQueryClipboardHandle {
        /**
         * 操作剪切板成功
         *
         * @param content 剪切板的内容
         */
        void success(@NonNull String content);

        /**
         * 操作剪切板失败
         */
        void failure();

    }

    /**
     * 复制/获取剪切板内容
     */
    interface GameQueryClipboardListener {
        /**
         * The listener gets a handle whose success takes non-null content and whose failure takes
         * nothing. The host reports each clipboard request's outcome through that handle.
         */
        void onSetClipboardData(@NonNull GameQueryClipboardHandle handle, @NonNull String content);
        /**
         * The get call also receives a non-null content string. setGameQueryClipboardListener is
         * annotated nullable, so this listener may be cleared.
         */
        void onGetClipboardData(@NonNull GameQueryClipboardHandle handle, @NonNull String content);
    }

    /**
     * 游戏渲染的监听器，在游戏渲染线程的DrawFrame回调时调用
     */
    interface GameDrawFrameListener {
        /**
         * 游戏渲染监听回调
         *
         * @param frameTime 帧时间戳
         */
        void onDrawFrame(long frameTime);
    }

    /**
     * 游戏状态变更的监听器
     */
    interface GameStateChangeListener {

        /**
         * 监听游戏状态变更，在游戏状态变更时调用
         *
         * @param fromState 变更前的状态
         * @param toState   变更后的状态
         */
        void onStateChanged(int fromState, int toState);

        /**
         * 游戏状态变更的前置监听，在游戏状态变更前调用
         *
         * @param fromState 变更前的状态
         * @param toState   变更后的状态
         */
        void preStateChange(int fromState, int toState);

        /**
         * 游戏状态变更失败回调
         *
         * @param fromState 变更前的状态
         * @param toState   目标状态
         * @param t         错误异常
         */
        void onFailure(int fromState, int toState, Throwable t);
    }

    /**
     * 创建游戏对象
     */
    void create();

    /**
     * 开始加载游戏
     *
     * @param gameId 游戏id
     */
    void start(String gameId);

    /**
     * 开始游戏
     */
    void play();

    /**
     * 暂停游戏
     */
    void pause();

    /**
     * 停止游戏
     *
     * @param reason 停止游戏原因
     */
    void stop(String reason);

    /**
     * 销毁游戏对象
     */
    void destroy();


    /**
     * 获取游戏运行状态
     *
     * @return 游戏运行状态
     */
    int getGameState();

    /**
     * 获取游戏渲染视图
     *
     * @return 游戏渲染视图
     */
    View getGameView();
    /**
     * 获取游戏的音频管理器会话对象句柄。
     *
     * @return 游戏的音频管理器会话对象句柄
     */
    SUDRTGameAudioSession getGameAudioSession();

    /**
     * 获取游戏的MediaPlayer句柄。
     *
     * @param instanceId MediaPlayer实例Id
     * @return 游戏的MediaPlayer句柄
     */
    SUDRTGameMediaPlayerHandle getMediaPlayerHandle(long instanceId);

    /**
     * 注册游戏加载分包时的回调
     *
     * @param listener 分包加载回调
     */
    void setGameLoadSubpackageListener(GameLoadSubpackageListener listener);

    /**
     * 注册游戏权限查询的监听器
     *
     * @param listener 权限查询监听器
     */
    void setGameQueryPermissionListener(GameQueryPermissionListener listener);

    /**
     * 注册游戏系统权限查询的监听器
     *
     * @param listener 系统权限查询监听器
     */
    void setGameQuerySystemPermissionListener(GameQuerySystemPermissionListener listener);

    /**
     * 注册游戏剪切板操作的回调
     *
     * @param listener 剪切板操作回调
     */
    void setGameQueryClipboardListener(@Nullable GameQueryClipboardListener listener);

    /**
     * 注册游戏退出时的监听器
     *
     * @param listener 退出监听回调
     */
    void setGameQueryExitListener(GameQueryExitListener listener);


    /**
     * 注册屏幕配置相关的回调
     *
     * @param listener 屏幕配置相关的回调
     */
    void setGameScreenStateChangeListener(GameScreenStateChangeListener listener);

    /**
     * 注册游戏状态的监听器
     *
     * @param listener 游戏状态变更监听器
     */
    void setGameStateListener(GameStateChangeListener listener);

    /**
     * 注册游戏运行致命错误的监听器
     *
     * @param listener 致命错误监听回调
     */
    void setGameFatalErrorListener(@Nullable GameFatalErrorListener listener);

    /**
     * 注册游戏渲染线程的回调接口
     *
     * @param listener 回调
     */
    void setGameDrawFrameListener(GameDrawFrameListener listener);

    /**
     * 设置MediaPlayer创建回调。
     *
     * @param listener MediaPlayer创建监听器
     */
    public void setMediaPlayerCreatedListener(MediaPlayerCreatedListener listener);

    /**
     * The instanceId delivered here has the same long type that getMediaPlayerHandle takes, so a
     * listener can pass it on to obtain that player's handle.
     */
    public interface MediaPlayerCreatedListener {
        /**
         * Called with the id of the player just created.
         */
        void onMediaPlayerCreated(long instanceId);
    }

    /**
     * 注册拓展功能到当前的游戏引擎中
     *
     * @param extendName  拓展的别名
     * @param extendProxy 拓展功能
     */
    void registerExtendedClient(String extendName, Object extendProxy);
}
