/*
 * Mutable holder for a single string value, with no behavior of its own.
 */
package a0;

public final class ValueHolder {
    public String value;
}
