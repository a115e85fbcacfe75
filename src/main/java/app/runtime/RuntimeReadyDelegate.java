/*
 * Wraps a runtime-create listener so the successful SUDRT is stored in RuntimeCreator.runtime
 * before the delegate is called; failures pass straight through.
 */
package app.runtime;

import global.sud.op.runtime.core.SUDRT;

/**
 * SUDRT Ready 回调代理类，用于处理 Runtime 准备就绪的回调
 */
public final class RuntimeReadyDelegate implements SUDRT.RuntimeCreateListener {

    public final SUDRT.RuntimeCreateListener delegate;

    public RuntimeReadyDelegate(SUDRT.RuntimeCreateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(SUDRT sudrt) {
        // The runtime is stored first so the delegate can already read it.
        RuntimeCreator.runtime = sudrt;
        delegate.onSuccess(sudrt);
    }

    @Override
    public void onFailure(Throwable throwable) {
        delegate.onFailure(throwable);
    }
}
