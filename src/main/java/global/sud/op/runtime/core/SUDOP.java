/*
 * Static entry point for the host app. initSDK records app credentials and the test-environment
 * flag in shared SdkCore and SdkSettings state. auth exchanges a user signature, and only after
 * initSDK has produced a session. The start methods pack their input into a GameLaunchInfo or
 * directory-path params and return a GameStarter as the task. Several calls answer at once from
 * cached state: an existing session, the same signature with a token, or an existing runtime.
 * Failures use code -1 for wrong thread or bad start input, -10104 for empty parameters and -10103
 * for auth before init.
 */
package global.sud.op.runtime.core;

import bootstrap.NativeLoader;

import appbinding.AppBinder;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sud.okdownload.OkDownloadProvider;

import appcontext.ContextHolder;

import settings.SdkSettings;

import global.sud.base.utils.Utils;
import global.sud.gi.base.ThreadUtils;
import global.sud.gi.core.SUDGI;
import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.listener.SUDOPAuthListener;
import global.sud.op.runtime.core.listener.SUDOPGetGameInformationListener;
import global.sud.op.runtime.core.listener.SUDOPGetGameSignatureListener;
import global.sud.op.runtime.core.listener.SUDOPInitSDKListener;
import global.sud.op.runtime.core.listener.SUDOPPreDownloadGameListener;
import global.sud.op.runtime.core.listener.SUDOPPreLoadGameListener;
import global.sud.op.runtime.core.listener.SUDOPPreStartGameListener;
import global.sud.op.runtime.core.listener.SUDOPStartGameListener;
import global.sud.op.runtime.core.listener.SUDOPUninitSDKListener;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.model.SUDOPGamePackageParams;
import global.sud.op.runtime.core.model.SUDOPGamePathType;
import global.sud.op.runtime.core.model.SUDOPStartGameByDirectoryPathParams;

import sdkcore.GameInfoCallback;
import sdkcore.CoreInstallAdapter;
import sdkcore.GameSignatureCallback;
import sdkcore.InitSdkCallback;
import sdkcore.SdkCore;

import starter.GameStarter;

import app.runtime.RuntimeCreateForwarder;
import app.runtime.RuntimeCreator;

import model.RuntimeConfig;

import app.listener.GameHandleWrapper;
import app.listener.RuntimeWrapper;

import app.gameinfo.GameLaunchInfo;

/**
 * Holds no instance state; everything persists in statics of SdkCore, SdkSettings, RuntimeCreator,
 * ContextHolder and Utils.
 */
public class SUDOP  {

    /**
     * 初始化SDK.已初始化成功时直接回调成功.
     */
    public static void initSDK(Context context, String appId, String appKey, SUDOPInitSDKListener listener) {
        String tag = SdkCore.TAG;
        SudLogger.i(tag, "initSDK");
        // The thread check runs before any argument check, so a wrong-thread call reports -1 even
        // when its arguments are also empty.
        if (!ThreadUtils.checkUIThread()) {
            LogUtils.file("SudRuntimeMgr", "initSDK Please call on UI or Main thread");
            SudLogger.e(tag, "initSDK Please call on UI or Main thread");
            if (listener != null) {
                listener.onFailure(-1, "Please call on UI or Main thread");
            }
            return;
        }
        // These three branches only log. Any of them drops out of the if-chain to the shared
        // -10104 failure at the end of the method.
        if (context == null) {
            SudLogger.e("SUDOPInitSDKParams", "Please check context invalid");
            LogUtils.file("SUDOPInitSDKParams", "Please check context invalid");
        } else if (TextUtils.isEmpty(appId)) {
            SudLogger.e("SUDOPInitSDKParams", "Please check appId invalid");
            LogUtils.file("SUDOPInitSDKParams", "Please check appId invalid");
        } else if (TextUtils.isEmpty(appKey)) {
            SudLogger.e("SUDOPInitSDKParams", "Please check appKey invalid");
            LogUtils.file("SUDOPInitSDKParams", "Please check appKey invalid");
        } else {
            Context applicationContext = context.getApplicationContext();
            // Only the first application context is kept. createRuntime uses the same guard, so
            // whichever of the two runs first installs it.
            if (ContextHolder.instance == null) {
                ContextHolder.instance = new ContextHolder(applicationContext);
            }
            Context appContext = context.getApplicationContext();
            NativeLoader.init(appContext);
            if (OkDownloadProvider.context == null) {
                OkDownloadProvider.context = appContext;
            }
            if (OkDownloadProvider.context == null) {
                OkDownloadProvider.context = appContext;
            }
            // This must run before Utils.getApp on the next line. The start methods also take
            // their context from Utils.getApp later.
            Utils.initContext(appContext);
            AppBinder.INSTANCE.bind(Utils.getApp());
            // Both old values are captured before setTestEnv. envType is read again afterwards, so
            // a change made by that call can be detected.
            int previousEnvType = SdkSettings.envType;
            boolean previousTestEnv = SdkSettings.isTestEnv;
            // Only the exact string "true" enables test mode; a missing key or "TRUE" leaves it
            // false.
            boolean isTestEnv = "true".equals(SUDGI.getCfg().getAdvancedConfigMap().get("is_test_env"));
            SdkSettings.setTestEnv(isTestEnv);
            int currentEnvType = SdkSettings.envType;
            // 账号或环境变化时清除旧状态
            if (!SdkSettings.appId.equals(appId) || !SdkSettings.appKey.equals(appKey)
                    || previousEnvType != currentEnvType || previousTestEnv != isTestEnv) {
                SdkCore.reset();
                SdkSettings.store.clear();
            }
            SdkSettings.appId = appId;
            SdkSettings.appKey = appKey;
            // A null package name is stored as an empty string, although the log below prints the
            // raw value.
            String packageName = appContext.getPackageName();
            if (packageName == null) {
                SdkSettings.bundleId = "";
            } else {
                SdkSettings.bundleId = packageName;
            }
            // The appKey is masked as *** in the file log while the appId is written in full.
            LogUtils.file("SudRuntimeMgr",
                    new StringBuilder("initSDK appId:").append(appId).append("  appKey:").append("***")
                    .append("  bundleId:").append(packageName).append("  isTestEnv:").append(isTestEnv).toString());
            // SdkCore and SdkSettings are both updated before the session check. Even the
            // short-cut success path below leaves them holding this call's values.
            SdkCore.appId = appId;
            SdkCore.appKey = appKey;
            SdkCore.isTestEnv = isTestEnv;
            RuntimeConfig currentSession;
            // The session is read under the SdkCore class monitor, the same lock auth holds for
            // its whole body.
            synchronized (SdkCore.class) {
                currentSession = SdkCore.initSession;
            }
            // With a session already present, success is reported synchronously and no init
            // request is sent.
            if (currentSession != null) {
                if (listener != null) {
                    listener.onSuccess();
                }
                return;
            }
            // The listener is handed to InitSdkCallback, and this method reports nothing more
            // itself.
            SdkCore.apiClient.initSDK(appId, appKey, isTestEnv, new InitSdkCallback(listener));
            return;
        }
        // This point is reached only through the three validation branches above.
        LogUtils.file("SudRuntimeMgr", "initSDK Parameters cannot be empty");
        SudLogger.e(tag, "initSDK Parameters cannot be empty");
        if (listener != null) {
            listener.onFailure(-10104, "Parameters cannot be empty");
        }
    }

    /**
     * 鉴权.同一签名已鉴权成功时直接回调成功.需先成功调用 initSDK.
     */
    public static void auth(String userSignature, SUDOPAuthListener listener) {
        // The entire body, including listener callbacks and the start of the auth request, runs
        // while the SdkCore class lock is held.
        synchronized (SdkCore.class) {
            String tag = SdkCore.TAG;
            SudLogger.i(tag, "auth");
            // Checks run in a fixed order: thread (-1), empty signature (-10104), then a missing
            // init session (-10103).
            if (!ThreadUtils.checkUIThread()) {
                LogUtils.file("SudRuntimeMgr", "auth Please call on UI or Main thread");
                SudLogger.e(tag, "auth Please call on UI or Main thread");
                if (listener != null) {
                    listener.onFailure(-1, "auth Please call on UI or Main thread");
                }
            } else if (TextUtils.isEmpty(userSignature)) {
                SudLogger.e("SUDOPAuthParams", "userSignature cannot be empty");
                LogUtils.file("SUDOPAuthParams", "userSignature cannot be empty");
                LogUtils.file("SudRuntimeMgr", "auth Parameters cannot be empty");
                SudLogger.e(tag, "auth Parameters cannot be empty");
                if (listener != null) {
                    listener.onFailure(-10104, "auth Parameters cannot be empty");
                }
            } else if (SdkCore.getInitSession() == null) {
                SudLogger.e(tag, "Please call initSDK first successfully");
                LogUtils.file("SudRuntimeMgr", "Please call initSDK first successfully");
                if (listener != null) {
                    listener.onFailure(-10103, "Please call initSDK first successfully");
                }
            } else {
                String lastSignature = SdkCore.userSignature;
                // Take a first call with "A": it sends a request. A later "A" once authToken is
                // set succeeds at once. A call with "B", or any call while authToken is empty,
                // requests again.
                if (lastSignature == null || !lastSignature.equals(userSignature) || TextUtils.isEmpty(SdkCore.authToken)) {
                    // The signature is recorded before the request is sent. While no token exists,
                    // a retry with the same signature still goes to the network.
                    SdkCore.userSignature = userSignature;
                    // The outcome is delivered through CoreInstallAdapter, which gets both the
                    // signature and the listener.
                    SdkCore.apiClient.auth(userSignature, new CoreInstallAdapter(userSignature, listener));
                    return;
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    /**
     * 创建运行时实例,已创建时直接回调该实例.
     */
    public static void createRuntime(Context context, Bundle options, SUDRT.RuntimeCreateListener listener){
        // A null listener returns silently before the thread check, because every later failure is
        // reported through it.
        if (listener == null) {
            return;
        }
        String tag = RuntimeCreator.TAG;
        SudLogger.i(tag, "createRuntime");
        if (!ThreadUtils.checkUIThread()) {
            LogUtils.file("SudRuntime2Mgr", "createRuntime Please call on UI or Main thread");
            SudLogger.e(tag, "createRuntime Please call on UI or Main thread");
            listener.onFailure(new RuntimeException("Please call on UI or Main thread"));
            return;
        }
        if (context == null) {
            LogUtils.file("SudRuntime2Mgr", "createRuntime Parameters cannot be null");
            SudLogger.e(tag, "createRuntime Parameters cannot be null");
            listener.onFailure(new RuntimeException("createRuntime Parameters cannot be null"));
            return;
        }
        // An existing runtime is returned as is (the wrapper, never the raw engine runtime); the
        // context and options of this call are then ignored.
        RuntimeWrapper existingRuntime = RuntimeCreator.gameRuntime;
        if (existingRuntime != null) {
            listener.onSuccess(existingRuntime);
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (ContextHolder.instance == null) {
            ContextHolder.instance = new ContextHolder(applicationContext);
        }
        // RuntimeCreator.create receives the caller's context, not the application context stored
        // above.
        RuntimeCreator.create(context, options, new RuntimeCreateForwarder(listener));
    }

    /**
     * 反初始化SDK.
     */
    public static void uninitSDK(SUDOPUninitSDKListener listener){
        LogUtils.file("SudRuntimeMgr", "uninitSDK");
        // A wrong-thread call here writes only the file log and sends no SudLogger error.
        if (!ThreadUtils.checkUIThread()) {
            LogUtils.file("SudRuntimeMgr", "uninitSDK Please call on UI or Main thread");
            if (listener != null) {
                listener.onFailure(-1, "Please call on UI or Main thread");
            }
            return;
        }
        // Reset runs unconditionally, even if initSDK was never called.
        SdkCore.reset();
        // Success is reported before the cache is cleared, so listener code still sees the old
        // cache.
        if (listener != null) {
            listener.onSuccess();
        }
        SdkCore.cache = null;
    }


    /**
     * 获取游戏相关签名信息.
     */
    public static void getGameSignature(String gameID, SUDOPGetGameSignatureListener listener){
        // A null listener is ignored silently. gameID is forwarded unchecked, even when null or
        // empty.
        if (listener == null) {
            return;
        }
        SdkCore.apiClient.getGameSignature(gameID, new GameSignatureCallback(listener));
    }

    /**
     * 获取游戏相关信息.
     */
    public static void getGameInformation(String gameID, SUDOPGetGameInformationListener listener){
        // Same handling as getGameSignature: the listener is required, and gameID is passed
        // through without validation.
        if (listener == null) {
            return;
        }
        SdkCore.apiClient.getGameInformation(gameID, new GameInfoCallback(listener));
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preDownloadGame(String gameID, SUDOPPreDownloadGameListener listener){
        return null;
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preDownloadGameBySignature(String signature, SUDOPPreDownloadGameListener listener){
        return null;
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preLoadGame(String gameID, SUDOPPreLoadGameListener listener){
        return null;
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preLoadGameBySignature(String signature, SUDOPPreLoadGameListener listener){
        return null;
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preLoadGameByDirectoryPath(String directoryPath, SUDOPGamePackageParams params, SUDOPPreLoadGameListener listener){
        return null;
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preStartGame(String gameID, SUDOPPreStartGameListener listener){
        return null;
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preStartGameBySignature(String signature, SUDOPPreStartGameListener listener){
        return null;
    }

    /**
     * 未实现,返回 null.
     */
    public static SUDOPGameTask preStartGameByDirectoryPath(String directoryPath, SUDOPGamePackageParams params, SUDOPPreStartGameListener listener){
        return null;
    }

    /**
     * 根据gameId启动游戏.
     */
    public static SUDOPGameTask startGame(String gameId, SUDOPStartGameListener listener){
        // The listener is checked first; without one, null is returned and nothing is reported.
        if(listener == null){
            SudLogger.e(SdkCore.TAG , "startGame listener cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGame listener cannot be empty");
            return null;
        }
        if(TextUtils.isEmpty(gameId)){
            SudLogger.e(SdkCore.TAG , "startGame gameId cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGame gameId cannot be empty");
            listener.onFailure(-1,"startGame gameId cannot be empty");
            return null;
        }
        // gameId fills both path and info.gameId, and pathType GAME_ID tells GameStarter how
        // to read it.
        GameLaunchInfo info = new GameLaunchInfo();
        info.path = gameId;
        info.pathType = SUDOPGamePathType.GAME_ID;
        info.context = Utils.getApp();
        info.gameId = gameId;
        // The GameStarter is handed back as the task, so the caller can destroy it.
        return new GameStarter(info,listener);
    }

    /**
     * 根据gameSignature启动游戏.
     */
    public static SUDOPGameTask startGameBySignature(String signature, SUDOPStartGameListener listener){
        if(listener == null){
            SudLogger.e(SdkCore.TAG , "startGameBySignature listener cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGameBySignature listener cannot be empty");
            return null;
        }
        // An empty signature is logged at warning level, unlike the error level used by the other
        // start methods.
        if(TextUtils.isEmpty(signature)){
            SudLogger.w(SdkCore.TAG , "startGame signature cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGame signature cannot be empty");
            listener.onFailure(-1,"startGame signature cannot be empty");
            return null;
        }
        // The signature goes into path and gameId stays unset; pathType SIGNATURE marks
        // the difference.
        GameLaunchInfo info = new GameLaunchInfo();
        info.path = signature;
        info.pathType = SUDOPGamePathType.SIGNATURE;
        info.context = Utils.getApp();
        return new GameStarter(info,listener);
    }

    /**
     * 根据游戏目录，启动 游戏.
     */
    public static SUDOPGameTask startGameByDirectoryPath(String directoryPath,SUDOPGamePackageParams params,SUDOPStartGameListener listener){
        // The params are copied before any check runs; null params leave gameId empty. Validation
        // then runs in order: listener, app context, directoryPath, gameId, version.
        SUDOPStartGameByDirectoryPathParams startGameByDirectoryPathParams  = new SUDOPStartGameByDirectoryPathParams();
        startGameByDirectoryPathParams.directoryPath = directoryPath;
        Application app = Utils.getApp();
        startGameByDirectoryPathParams.context  = app;
        if (params != null) {
            startGameByDirectoryPathParams.gameId = params.appGameID;
            startGameByDirectoryPathParams.version = params.version;
            startGameByDirectoryPathParams.appCPId = params.appCPID;
            startGameByDirectoryPathParams.appGroupId = params.appGroupID;
        }
        if(listener == null){
            SudLogger.e(SdkCore.TAG , "startGameByDirectoryPath listener cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGameByDirectoryPath listener cannot be empty");
            return null;
        }

        // app comes from Utils.getApp, which initSDK fills through Utils.initContext.
        if(app == null){
            SudLogger.e(SdkCore.TAG , "startGame context in params cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGame context in params cannot be empty");
            listener.onFailure(-1,"startGame context in params cannot be empty");
            return null;
        }

        if(TextUtils.isEmpty(startGameByDirectoryPathParams.directoryPath)){
            SudLogger.e(SdkCore.TAG , "startGame directoryPath in params cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGame directoryPath in params cannot be empty");
            listener.onFailure(-1,"startGame directoryPath in params cannot be empty");
            return null;
        }

        if(TextUtils.isEmpty(startGameByDirectoryPathParams.gameId)){
            SudLogger.e(SdkCore.TAG , "startGame gameId in params cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGame gameId in params cannot be empty");
            listener.onFailure(-1,"startGame gameId in params cannot be empty");
            return null;
        }

        // appCPId and appGroupId are never validated. Only directory, game id and version must be
        // non-empty, and each failure reports -1.
        if(TextUtils.isEmpty(startGameByDirectoryPathParams.version)){
            SudLogger.e(SdkCore.TAG , "startGame version in params cannot be empty");
            LogUtils.file("SUDOPMgr" ,"startGame version in params cannot be empty");
            listener.onFailure(-1,"startGame version in params cannot be empty");
            return null;
        }

        // This uses the GameStarter constructor that takes directory-path params rather than a
        // GameLaunchInfo.
        return new GameStarter(startGameByDirectoryPathParams,listener);
    }


    /**
     * 注册 包装 client 回调到 handle 中.
     */
    public static void registerWrappedClient(SUDRTGameHandle handle, SUDOPWrappedClient client){
        if(handle == null){
            SudLogger.w(SdkCore.TAG , "registerWrappedClient handle cannot be empty");
            LogUtils.file("SudRuntimeMgr" ,"registerWrappedClient handle cannot be empty");
            return;
        }
        // Only GameHandleWrapper can hold the client. Other handle types log a warning and the client
        // is dropped. A null client is stored as null, replacing any earlier one.
        if (handle instanceof GameHandleWrapper) {
            ((GameHandleWrapper) handle).wrappedClient = client;
        }
        else{
            SudLogger.w(SdkCore.TAG , "registerWrappedClient type is incorrect");
            LogUtils.file("SudRuntimeMgr" ,"registerWrappedClient type is incorrect");
        }
    }
}
