/*
 * Intercepts the runtime's game-handle creation result, so every successfully created handle
 * reaches the caller wrapped in a GameHandleWrapper built from the stored context, auth info and
 * op-code version.
 */
package app.listener;

import model.RuntimeConfig;

import android.content.Context;

import global.sud.op.runtime.core.SUDRT;
import global.sud.op.runtime.core.SUDRTGameHandle;

public final class GameHandleCreateCallback implements SUDRT.GameHandleCreateListener{
    public final SUDRT.GameHandleCreateListener delegateListener;
    public final RuntimeConfig authInfo;
    public final String opCodeVersion;
    public final Context context;

    public GameHandleCreateCallback(final SUDRT.GameHandleCreateListener delegateListener,
                               final Context context,
                               final RuntimeConfig authInfo,
                               final String opCodeVersion) {
        this.delegateListener = delegateListener;
        this.context = context;
        this.authInfo = authInfo;
        this.opCodeVersion = opCodeVersion;
    }

    @Override
    public void onSuccess(SUDRTGameHandle gameHandle) {
        // The caller never receives the raw handle; building the wrapper first hooks its
        // forwarders onto it.
        delegateListener.onSuccess(
                new GameHandleWrapper(context, gameHandle, authInfo, opCodeVersion)
        );
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failures pass through unchanged.
        delegateListener.onFailure(throwable);
    }
}
