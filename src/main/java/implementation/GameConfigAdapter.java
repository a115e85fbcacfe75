/*
 * Exposes a GameConfig through SUDRTGameConfig. Every accessor returns the wrapped config's value
 * unchanged, with no caching, copying or conversion, so arrays and Bundles are exactly what the
 * config returns. PackageManagerAdapter.getGameConfig builds this adapter only for a non-null
 * config, so delegate is never null along that path.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGameConfig;
import global.sud.runtime.GameConfig;

/**
 * 游戏包配置信息类
 */
public final class GameConfigAdapter implements SUDRTGameConfig {
    /**
     * The wrapped package configuration that every accessor reads on each call.
     */
    public final GameConfig delegate;

    public GameConfigAdapter(GameConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public String gameId() {
        return delegate.gameId();
    }

    @Override
    public String version() {
        return delegate.version();
    }

    @Override
    public String deviceOrientation() {
        return delegate.deviceOrientation();
    }

    @Override
    public boolean showStatusBar() {
        return delegate.showStatusBar();
    }

    @Override
    public String minRuntimeVersion() {
        return delegate.minRuntimeVersion();
    }

    @Override
    public Bundle[] subPackages() {
        return delegate.subPackages();
    }

    @Override
    public Bundle[] plugins() {
        return delegate.plugins();
    }

    @Override
    public Bundle permissions() {
        return delegate.permissions();
    }

    @Override
    public Bundle extensions() {
        return delegate.extensions();
    }

    @Override
    public Bundle context() {
        return delegate.context();
    }

    @Override
    public String contextSignature() {
        return delegate.contextSignature();
    }

    @Override
    public String contextSignatureVersion() {
        return delegate.contextSignatureVersion();
    }

    /**
     * The key is passed through as given; which keys exist and what unit the value has are decided
     * by the wrapped config.
     */
    @Override
    public int getNetworkTimeout(String timeoutKey) {
        return delegate.getNetworkTimeout(timeoutKey);
    }

    @Override
    public String[] workers() {
        return delegate.workers();
    }
}
