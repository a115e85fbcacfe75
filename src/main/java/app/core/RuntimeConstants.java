/*
 * Holds one process-wide mutable static int, code, starting at zero.
 */
package app.core;

public abstract class RuntimeConstants {

    public static int code = 0;

}
