/*
 * Empty base of app.compat.LegacyCompat.
 */
package base;

public abstract class BaseCompat {
}
