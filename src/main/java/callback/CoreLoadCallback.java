/*
 * Marker interface adding nothing to SUDRT.CoreLoadListener, so implementers receive exactly that
 * listener's events.
 */
package callback;

import global.sud.op.runtime.core.SUDRT;

public interface CoreLoadCallback extends SUDRT.CoreLoadListener {
}
