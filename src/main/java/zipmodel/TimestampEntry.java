/*
 * Entry subtype carrying one mutable timestamp field, with no behaviour of its own.
 */
package zipmodel;

public final class TimestampEntry extends Entry {
  public long timestamp;
}
