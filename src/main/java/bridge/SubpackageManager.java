/*
 * Resolves runtime requests to load a game subpackage. onLoadSubpackage validates the game's
 * launch info and identifiers, then loadSubpackage finds the named entry in a SubPackageList and
 * downloads it through a SubpackageLoadTask. Games whose path type is not GAME_ID or SIGNATURE are
 * handed to an external listener instead. Load tasks live in a static list shared by every
 * manager, so identical requests from any game join one running task. The per-instance requests
 * map records which task each request (SubpackageTask) waits on.
 */
package bridge;

import android.text.TextUtils;

import app.listener.GameHandleWrapper;
import app.gameinfo.GameLaunchInfo;
import global.sud.gi.asr.base.LogHelper;
import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.op.runtime.core.SUDRTGamePackageManager;
import global.sud.op.runtime.core.model.SUDOPGamePathType;
import app.runtime.RuntimeCreator;
import loader.SubpackageListLoader;
import model.SubPackageInfo;
import model.SubPackageList;

import java.util.ArrayList;
import java.util.HashMap;

public final class SubpackageManager implements SUDRTGameHandle.GameLoadSubpackageListener {
    public static final String TAG = "SUDGI " + SubpackageManager.class.getSimpleName();
    /**
     * Shared by all instances; the only access in this class happens inside a block synchronized
     * on the list itself.
     */
    public static final ArrayList loadingTasks = new ArrayList<>();
    public final GameHandleWrapper gameHandle;
    // 资源包请求回调
    public final HashMap<SubpackageTask, SubpackageLoadTask> requests;
    public SUDRTGamePackageManager gamePackageManager;
    /**
     * Optional cached list; when set, onLoadSubpackage resolves against it without asking
     * SubpackageListLoader again.
     */
    public SubPackageList subpackageList;

    public SubpackageManager(GameHandleWrapper gameHandle) {
        requests = new HashMap<>();
        this.gameHandle = gameHandle;
        // The back-reference is set before the runtime check, so it exists even when no runtime is
        // available.
        gameHandle.subpackageManager = this;

        SUDRT runtime = RuntimeCreator.runtime;
        // Without a runtime, gamePackageManager stays null and every later onLoadSubpackage call
        // fails at once.
        if (runtime == null) {
            return;
        }
        gamePackageManager = (SUDRTGamePackageManager) runtime.getManager("rt_manager_game_package", null);
    }

    @Override
    public final void onLoadSubpackage(SUDRTGameHandle.GameLoadSubpackageHandle loadSubpackageHandle, String name, String root) {
        // name：子包名称

        if (gamePackageManager == null) {
            // This check runs before the path-type branch, so even requests meant for the external
            // listener fail when the package manager is missing.
            SudLogger.w(TAG, "onLoadSubpackage error gamePackageManager is null");
            LogUtils.file("SUDOPSubpackageMgr", "onLoadSubpackage error gamePackageManager is null");
            loadSubpackageHandle.failure("onLoadSubpackage error gamePackageManager is null");
            return;
        }

        String gameId = gameHandle.gameId;
        LogHelper.appendAndLog(new StringBuilder("onLoadSubpackage gameId:").append(gameId).append(" name:")
                .append(name).append(" root:"), root, "SUDOPSubpackageMgr");

        GameLaunchInfo launchInfo = gameHandle.launchInfo;
        // Only GAME_ID and SIGNATURE launches are resolved here; a missing launch info, or a null
        // or other path type, goes to the external listener.
        if (launchInfo == null
                || launchInfo.pathType == null
                || (launchInfo.pathType != SUDOPGamePathType.GAME_ID && launchInfo.pathType != SUDOPGamePathType.SIGNATURE)) {

            SUDRTGameHandle.GameLoadSubpackageListener listener = gameHandle.loadSubpackageListener;
            if (listener == null) {
                LogUtils.file("SUDOPSubpackageMgr", "onLoadSubpackage gameId:" + gameId + " 走SDK外部的listener，但外部没有设置，默认直接返回成功");
                // With no external listener, the load is reported as successful with a null result
                // rather than failed.
                loadSubpackageHandle.success(null);
                return;
            } else {
                LogUtils.file("SUDOPSubpackageMgr", "onLoadSubpackage gameId:" + gameId + " 让外部的listener处理");
                listener.onLoadSubpackage(loadSubpackageHandle, name, root);
                return;
            }
        }

        // Validation runs in the order name, gameId, codeVersion; the first empty value fails the
        // handle with its own message and stops.
        if (TextUtils.isEmpty(name)) {
            SudLogger.w(TAG, "subpackage name cannot be empty");
            LogUtils.file("SUDOPSubpackageMgr", "subpackage name cannot be empty");
            loadSubpackageHandle.failure("subpackage name cannot be empty");
            return;
        }

        String codeVersion = gameHandle.opCodeVersion;
        if (TextUtils.isEmpty(gameId)) {
            SudLogger.w(TAG, "gameId cannot be empty");
            LogUtils.file("SUDOPSubpackageMgr", "gameId cannot be empty");
            loadSubpackageHandle.failure("gameId cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(codeVersion)) {
            SudLogger.w(TAG, "codeVersion cannot be empty");
            LogUtils.file("SUDOPSubpackageMgr", "codeVersion cannot be empty");
            loadSubpackageHandle.failure("codeVersion cannot be empty");
            return;
        }

        // A cached list is used as is; only without one is a SubpackageLoadCallback carrying the
        // same arguments passed to SubpackageListLoader for this game and version.
        SubPackageList list = subpackageList;
        if (null != list) {
            loadSubpackage(gameId, codeVersion, list, loadSubpackageHandle, name, root);
            return;
        }
        SubpackageLoadCallback observer =
                new SubpackageLoadCallback(this, gameId, codeVersion, loadSubpackageHandle, name, root);
        SubpackageListLoader.INSTANCE.load(gameId, codeVersion, observer);
    }

    // 在子包列表中查找指定子包并加载，相同的加载任务只创建一次
    public final void loadSubpackage(String gameId, String codeVersion, SubPackageList subpackageList,
                                SUDRTGameHandle.GameLoadSubpackageHandle gameLoadSubpackageHandle, String name, String root) {
        // Linear search by exact packageName; the first match wins, so a later entry with a
        // duplicate name is never used. A null list or null subPackages behaves like no match.
        SubPackageInfo subpackageInfo = null;
        if (subpackageList != null && subpackageList.subPackages != null) {
            ArrayList subpackages = subpackageList.subPackages;
            for (int i = 0, size = subpackages.size(); i < size; i++) {
                SubPackageInfo packageInfo = (SubPackageInfo) subpackages.get(i);
                if (name.equals(packageInfo.packageName)) {
                    subpackageInfo = packageInfo;
                    break;
                }
            }
        }
        if (subpackageInfo == null) {
            String errorMsg = "Subpackage not found, name:" + name;
            SudLogger.w(TAG, errorMsg);
            LogUtils.file("SUDOPSubpackageMgr", errorMsg);
            gameLoadSubpackageHandle.failure(errorMsg);
            return;
        }
        String url = subpackageInfo.packageUrl;
        // An entry without a URL cannot be downloaded and gets its own failure message, distinct
        // from a missing entry.
        if (TextUtils.isEmpty(url)) {
            String errorMsg = "Subpackage url not found, name:" + name;
            SudLogger.w(TAG, errorMsg);
            LogUtils.file("SUDOPSubpackageMgr", errorMsg);
            gameLoadSubpackageHandle.failure(errorMsg);
            return;
        }

        // The request is built before locking and is attached as a listener to whichever task ends
        // up serving it.
        SubpackageTask request = new SubpackageTask(
                this, gameLoadSubpackageHandle, gameId, name, codeVersion, url, root);

        // Lookup and insertion happen under one lock, so two concurrent callers cannot both create
        // a task for the same package.
        synchronized (loadingTasks) {
            SubpackageLoadTask appLoadSubpackage =
                    findSameRequest(request, loadingTasks);
            if (appLoadSubpackage == null) {
                appLoadSubpackage = new SubpackageLoadTask(
                        gamePackageManager,
                        request.gameId, request.codeVersion, request.name, request.url, request.root);
                loadingTasks.add(appLoadSubpackage);
                // A new task gets a SubpackageProgressListener ahead of the first request, and start()
                // runs only after both listeners and the requests entry are in place.
                appLoadSubpackage.addListener(new SubpackageProgressListener(appLoadSubpackage));
                appLoadSubpackage.addListener(request);
                requests.put(request, appLoadSubpackage);
                appLoadSubpackage.start();
            } else {
                // An existing task is reused without restarting it; the request just joins its
                // listeners.
                appLoadSubpackage.addListener(request);
                requests.put(request, appLoadSubpackage);
            }
        }
    }

    private SubpackageLoadTask findSameRequest(SubpackageTask request, ArrayList list) {
        // Matches on codeVersion, subpackageName and url only, not gameId. Two games asking for
        // name "a" at the same version and URL share one task, while the same name with a
        // different URL gets its own. Returns null when nothing matches.
        for (int i = 0, size = list.size(); i < size; i++) {
            SubpackageLoadTask loadSubpackage = (SubpackageLoadTask) list.get(i);
            if (request.codeVersion.equals(loadSubpackage.codeVersion)
                    && request.name.equals(loadSubpackage.name)
                    && request.url.equals(loadSubpackage.url)) {
                return loadSubpackage;
            }
        }
        return null;
    }
}
