/*
 * Receives the engine's runtime-create result. On success the engine Runtime is wrapped in a
 * RuntimeAdapter and stored in the shared RuntimeLoader; under the loader's monitor the create
 * flag is cleared and the listeners queued during the creation are taken. Then the delegate and
 * each queued listener get the same result. A failure clears the flag and fails them all the same
 * way, so a later create can try again.
 */
package app.loader;

import implementation.RuntimeAdapter;

import global.sud.op.runtime.core.SUDRT;
import global.sud.runtime.Runtime;

import java.util.ArrayList;

public final class RuntimeInitializer implements Runtime.RuntimeCallback {
    public final SUDRT.RuntimeCreateListener delegate;

    public RuntimeInitializer(SUDRT.RuntimeCreateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Runtime runtime) {
        SUDRT sudrt = new RuntimeAdapter(runtime);
        RuntimeLoader loader = RuntimeLoaderHolder.INSTANCE;
        ArrayList<SUDRT.RuntimeCreateListener> pending;
        synchronized (loader) {
            loader.runtime = sudrt;
            loader.creatingRuntime = false;
            pending = loader.pendingCallbacks;
            loader.pendingCallbacks = null;
        }
        delegate.onSuccess(sudrt);
        if (pending != null) {
            for (SUDRT.RuntimeCreateListener listener : pending) {
                listener.onSuccess(sudrt);
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        RuntimeLoader loader = RuntimeLoaderHolder.INSTANCE;
        ArrayList<SUDRT.RuntimeCreateListener> pending;
        synchronized (loader) {
            loader.creatingRuntime = false;
            pending = loader.pendingCallbacks;
            loader.pendingCallbacks = null;
        }
        delegate.onFailure(error);
        if (pending != null) {
            for (SUDRT.RuntimeCreateListener listener : pending) {
                listener.onFailure(error);
            }
        }
    }
}
