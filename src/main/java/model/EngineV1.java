/*
 * Plain holder for the engine domain and path read from the v1 engine section.
 */
package model;

public final class EngineV1 {
    public String domain;
    public String path;
}
