/*
 * Holds a saved core path, empty until createCoreInfo assigns one.
 */
package app.cocos.core;

public final class CoreInfoHolder {
    public String path = "";
}
