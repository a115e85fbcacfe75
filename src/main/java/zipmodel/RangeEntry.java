/*
 * Entry whose start, end, count and index all default to -1 until assigned.
 */
package zipmodel;

public final class RangeEntry extends Entry {
  public long start = -1;
  public long end = -1;
  public long count = -1;
  public int index = -1;
}
