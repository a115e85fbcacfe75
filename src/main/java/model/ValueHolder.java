/*
 * Mutable holder for a single string value, with no behavior of its own.
 */
package model;

public final class ValueHolder {
    public String value;
}
