/*
 * Marker type for the result of a game's custom command as the SDK's command handlers see it.
 * It declares nothing; implementation.ActionCallbackAdapter carries the engine's result object.
 */
package gameapi;

public interface ActionCallback {
}
