/*
 * An empty SUDOPVideoControl that is attached to the parameters of each created video.
 */
package bridge;

import global.sud.op.runtime.core.wrapped.SUDOPVideoControl;

public final class VideoControlImpl implements SUDOPVideoControl {
}
