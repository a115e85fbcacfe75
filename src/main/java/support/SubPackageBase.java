/*
 * Empty base of app.SubPackage.
 */
package support;

public abstract class SubPackageBase {
}
