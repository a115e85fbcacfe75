/*
 * Marker for listeners of core tasks such as saveCoreInfo; it declares no events.
 */
package core;

public interface CoreTaskListener {
}
