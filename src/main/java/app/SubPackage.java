/*
 * Final subclass of SubPackageBase that adds no members of its own.
 */
package app;

import support.SubPackageBase;

public final class SubPackage extends SubPackageBase {}
