/*
 * Empty final subclass of BaseCompat that adds no members of its own.
 */
package app.compat;

import base.BaseCompat;

public final class LegacyCompat extends BaseCompat {
}
