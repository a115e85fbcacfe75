/*
 * Name constant SUDOP.initSDK reads before binding the app lifecycle.
 */
package appbinding;

public final class AppConstants {
    public static final String NAME = "SUDOPApp";
}
