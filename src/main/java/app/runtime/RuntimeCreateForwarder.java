/*
 * Wraps a runtime-create listener so that, on success, the raw SUDRT is wrapped in a RuntimeWrapper
 * and published to RuntimeCreator.gameRuntime before the delegate receives that wrapper.
 */
package app.runtime;

import global.sud.op.runtime.core.SUDRT;

import app.listener.RuntimeWrapper;

/**
 * RuntimeCreateListener 转发包装器，在触发实际回调前先包装 SUDRT 并保存到 RuntimeCreator.gameRuntime。
 */
public final class RuntimeCreateForwarder implements SUDRT.RuntimeCreateListener {

    public final SUDRT.RuntimeCreateListener delegate;

    public RuntimeCreateForwarder(SUDRT.RuntimeCreateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(SUDRT sudrt) {
        RuntimeWrapper handle = new RuntimeWrapper(sudrt);

        RuntimeCreator.gameRuntime = handle;
        if (delegate != null) {
            delegate.onSuccess(handle);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Like successes, failures are dropped silently when no delegate was given.
        if (delegate != null) {
            delegate.onFailure(throwable);
        }
    }
}
