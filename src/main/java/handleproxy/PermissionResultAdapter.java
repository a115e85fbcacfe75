/*
 * Lets the SDK's permission listener answer a permission query through its own handle type; the
 * answer goes straight on to the engine's PermissionResultCallback.
 */
package handleproxy;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class PermissionResultAdapter implements SUDRTGameHandle.GameQueryPermissionHandle {
    public final GameHandle.PermissionResultCallback delegate;

    public PermissionResultAdapter(GameHandle.PermissionResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void complete(String type, boolean granted) {
        delegate.complete(type, granted);
    }
}
