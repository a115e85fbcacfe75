/*
 * The SDK's own name for a game handle: an SUDRTGameHandle with nothing added. implementation's
 * GameHandleAdapter implements it over the engine's GameHandle.
 */
package gameapi;

import global.sud.op.runtime.core.SUDRTGameHandle;

public interface GameController extends SUDRTGameHandle {
}
