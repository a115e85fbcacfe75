/*
 * A read-only view of a game's configuration. Scalar settings come back as strings and booleans,
 * while sub-packages, plugins, permissions, extensions and context come back as Bundles or Bundle
 * arrays. Callers read those by key, and the constants name the plugin fields and timeout
 * categories.
 */
package global.sud.op.runtime.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface SUDRTGameConfig {

    String gameId();

    String version();

    String deviceOrientation();

    boolean showStatusBar();

    String minRuntimeVersion();

    Bundle[] subPackages();

    Bundle[] plugins();

    /**
     * Plugin field keys with the values provider, version and path.
     */
    String GAME_CONFIG_PLUGIN_PROVIDER = "provider";
    String GAME_CONFIG_PLUGIN_VERSION = "version";
    String GAME_CONFIG_PLUGIN_PATH = "path";
    Bundle permissions();

    Bundle extensions();

    Bundle context();

    String contextSignature();

    String contextSignatureVersion();

    String GAME_CONFIG_NETWORK_TIMEOUT_DOWNLOAD = "downloadFile";
    String GAME_CONFIG_NETWORK_TIMEOUT_UPLOAD = "uploadFile";
    String GAME_CONFIG_NETWORK_TIMEOUT_WEB_SOCKET = "connectSocket";
    String GAME_CONFIG_NETWORK_TIMEOUT_REQUEST = "request";

    /**
     * 网络超时时间
     * 键为 {@link #GAME_CONFIG_NETWORK_TIMEOUT_DOWNLOAD}
     * {@link #GAME_CONFIG_NETWORK_TIMEOUT_UPLOAD}
     * {@link #GAME_CONFIG_NETWORK_TIMEOUT_WEB_SOCKET}
     * {@link #GAME_CONFIG_NETWORK_TIMEOUT_REQUEST}
     */
    int getNetworkTimeout(@NonNull String key);

    String[] workers();
}
