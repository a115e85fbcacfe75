/*
 * Holds one core manager per engine. Engine 2 (Cocos) is runtime2; CoreState fixes the engine at 2,
 * so runtime1 is never selected and stays unset.
 */
package engine;

import core.BaseCoreManager;

public final class EngineHub {
    public BaseCoreManager runtime1;
    public BaseCoreManager runtime2;
}
