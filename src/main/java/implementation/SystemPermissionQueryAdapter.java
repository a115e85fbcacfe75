/*
 * Relays the GameHandle's request to query an Android system permission to the caller's listener
 * before the query runs. The runtime's continuation is wrapped in SystemPermissionAdapter, so the
 * listener can let the flow go on through its own type.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;
import handleproxy.SystemPermissionAdapter;

/**
 * Android 系统权限查询
 */
public final class SystemPermissionQueryAdapter implements GameHandle.SystemPermissionQueryListener {
    public final SUDRTGameHandle.GameQuerySystemPermissionListener delegate;

    public SystemPermissionQueryAdapter(SUDRTGameHandle.GameQuerySystemPermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beforeQuerySystemPermission(GameHandle.SystemPermissionContinuation continuation, String permission, String gameId, String permissionKey, int requestCode, boolean canRequest) {
        // The permission name, game id, permission key, request code and canRequest flag are
        // passed on unchanged; only the continuation is wrapped.
        SystemPermissionAdapter permissionResult = new SystemPermissionAdapter(continuation);
        delegate.beforeQuerySystemPermission(permissionResult, permission, gameId, permissionKey, requestCode, canRequest);
    }
}
