/*
 * Lets the SDK's system-permission listener resume the engine's permission query through its own
 * handle type; the call goes straight on to the engine's SystemPermissionContinuation.
 */
package handleproxy;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class SystemPermissionAdapter implements SUDRTGameHandle.GameQuerySystemPermissionHandle {
    public final GameHandle.SystemPermissionContinuation delegate;

    public SystemPermissionAdapter(GameHandle.SystemPermissionContinuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public void continueQuerySystemPermission(String type) {
        delegate.continueQuerySystemPermission(type);
    }
}
