/*
 * Entry subtype carrying one mutable timestamp field, with no behaviour of its own.
 */
package k1;

public final class TimestampEntry extends Entry {
  public long timestamp;
}
