/*
 * Plain name-and-URL pair with public fields and no behavior.
 */
package model;

public final class PackageBase {
    public String name;
    public String url;
}
