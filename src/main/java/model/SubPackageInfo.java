/*
 * One subpackage entry, holding its name and download URL, as filled by SubPackageList.
 */
package model;

public final class SubPackageInfo {
    public String packageName;
    public String packageUrl;
}
