/*
 * Creates the shared SUDRT at most once per loader, with every caller passing through one lock on
 * the RuntimeLoaderHolder instance. A caller either gets the cached runtime, is queued while a
 * creation is in progress, or starts the creation itself. Its listener is wrapped in a
 * RuntimeReadyDelegate, which records the result in the static runtime field before forwarding it.
 */
package app.runtime;

import app.core.CoreRuntime;

import app.loader.RuntimeInitializer;
import app.loader.RuntimeLoader;
import app.loader.RuntimeLoaderHolder;

import android.content.Context;
import android.os.Bundle;

import global.sud.op.runtime.core.SUDRT;

import java.io.File;
import java.util.ArrayList;

import app.listener.RuntimeWrapper;

/**
 * SUDRT 创建器，缓存已创建的实例并避免重复创建。
 */
public abstract class RuntimeCreator {

    public static final String TAG = "SUDGI " + RuntimeCreator.class.getSimpleName();
    public static SUDRT runtime;
    public static RuntimeWrapper gameRuntime;

    public static void create(Context context, Bundle params, SUDRT.RuntimeCreateListener listener) {
        // 1. 准备加载器与存储路径参数
        RuntimeLoader runtimeLoader = RuntimeLoaderHolder.INSTANCE;
        // A null Bundle is replaced so the storage paths below can always be written; a Bundle the
        // caller passes in is modified in place.
        if (params == null) {
            params = new Bundle();
        }

        // All five storage roots sit under the app's private files directory, e.g.
        // filesDir/sud/op/rt/core for the core key; these puts overwrite any value the caller
        // supplied under the same keys.
        params.putString(
                "rt_runtime_storage_path_app",
                new File(context.getFilesDir(), "sud/op/rt/app").getAbsolutePath()
        );
        params.putString(
                "rt_runtime_storage_path_cache",
                new File(context.getFilesDir(), "sud/op/rt/runtime").getAbsolutePath()
        );
        params.putString(
                "rt_runtime_storage_path_core",
                new File(context.getFilesDir(), "sud/op/rt/core").getAbsolutePath()
        );
        params.putString(

                "rt_runtime_storage_path_user",
                new File(context.getFilesDir(), "sud/op/rt/user").getAbsolutePath()
        );
        params.putString(
                "rt_runtime_storage_path_plugin",
                new File(context.getFilesDir(), "sud/op/rt/plugin").getAbsolutePath()
        );
        RuntimeReadyDelegate forwarder = new RuntimeReadyDelegate(listener);

        // 2. 预检查是否已经加载过G I了，如果加载过，直接回调加载成功。
        synchronized (runtimeLoader) {
            SUDRT runtime = runtimeLoader.runtime;
            if (runtime != null) {
                RuntimeCreator.runtime = runtime;
                // The cached path calls the caller's listener directly rather than through the
                // forwarder, and it runs while the lock is held.
                listener.onSuccess(runtime);
                return;
            }

            // 3. 确保只有一次处理触发，避免重复创建。
            if (runtimeLoader.creatingRuntime) {
                if (runtimeLoader.pendingCallbacks == null) {
                    runtimeLoader.pendingCallbacks = new ArrayList<>();
                }
                // While a creation is in progress, the wrapped listener is queued instead of
                // starting a second creation.
                runtimeLoader.pendingCallbacks.add(forwarder);
                return;
            }

            runtimeLoader.creatingRuntime = true;
            RuntimeInitializer initializer = new RuntimeInitializer(forwarder);
            try {
                // CoreRuntime is built while the lock is held; an exception from its constructor
                // goes to the same initializer as a failure and is not thrown to the caller.
                initializer.onSuccess(new CoreRuntime(context, params));
            } catch (Exception e) {
                initializer.onFailure(e);
            }
        }
    }
}
