/*
 * Read-only view of one game's configuration. It covers identity and version, display settings,
 * sub-packages and plugins as Bundles, permissions, context with its signature, network timeouts
 * by request type, and worker names.
 */
package global.sud.runtime;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface GameConfig {
    String gameId();

    String version();

    String deviceOrientation();

    boolean showStatusBar();

    String minRuntimeVersion();

    Bundle[] subPackages();

    Bundle[] plugins();

    Bundle permissions();

    Bundle extensions();

    Bundle context();

    String contextSignature();

    String contextSignatureVersion();

    /**
     * The GAME_CONFIG_NETWORK_TIMEOUT_ strings name the request types whose timeout
     * getNetworkTimeout returns.
     */
    String GAME_CONFIG_NETWORK_TIMEOUT_DOWNLOAD = "downloadFile";

    String GAME_CONFIG_NETWORK_TIMEOUT_UPLOAD = "uploadFile";

    String GAME_CONFIG_NETWORK_TIMEOUT_WEB_SOCKET = "connectSocket";

    String GAME_CONFIG_NETWORK_TIMEOUT_REQUEST = "request";

    int getNetworkTimeout(@NonNull String type);

    String[] workers();

    String GAME_CONFIG_PLUGIN_PROVIDER = "provider";

    String GAME_CONFIG_PLUGIN_VERSION = "version";

    String GAME_CONFIG_PLUGIN_PATH = "path";
}
