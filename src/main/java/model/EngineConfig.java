/*
 * Wraps the optional v1 engine settings; v1 stays null when that section is absent.
 */
package model;

public final class EngineConfig {
    public EngineV1 v1;
}
