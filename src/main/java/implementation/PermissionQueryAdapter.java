/*
 * Passes permission queries from the GameHandle to an SUDRTGameHandle listener. The runtime's
 * result callback is wrapped in PermissionResultAdapter, so the listener answers through its own
 * type and the answer still reaches the runtime.
 */
package implementation;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;
import handleproxy.PermissionResultAdapter;

public final class PermissionQueryAdapter implements GameHandle.PermissionQueryListener {
    public final SUDRTGameHandle.GameQueryPermissionListener delegate;

    public PermissionQueryAdapter(SUDRTGameHandle.GameQueryPermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onQueryPermission(GameHandle.PermissionResultCallback permissionResultCallback, String permission, String permissionKey) {
        // A new wrapper is made per query, so each answer goes to the callback of the query it
        // belongs to.
        PermissionResultAdapter permissionResult = new PermissionResultAdapter(permissionResultCallback);
        delegate.onQueryPermission(permissionResult, permission, permissionKey);
    }


}
