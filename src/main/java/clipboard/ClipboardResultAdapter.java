/*
 * Lets the SDK's clipboard listener answer a clipboard request through its own handle type; each
 * answer goes straight on to the engine's ClipboardResultCallback.
 */
package clipboard;

import global.sud.op.runtime.core.SUDRTGameHandle;
import global.sud.runtime.GameHandle;

public final class ClipboardResultAdapter implements SUDRTGameHandle.GameQueryClipboardHandle {
    public final GameHandle.ClipboardResultCallback delegate;

    public ClipboardResultAdapter(GameHandle.ClipboardResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(String content) {
        delegate.success(content);
    }

    @Override
    public void failure() {
        delegate.failure();
    }
}
