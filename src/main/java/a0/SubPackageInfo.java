/*
 * One subpackage entry, holding its name and download URL, as filled by SubPackageList.
 */
package a0;

public final class SubPackageInfo {
    public String packageName;
    public String packageUrl;
}
