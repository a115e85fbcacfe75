/*
 * Entry linking integer from and to ends with a weight and a cost.
 */
package zipmodel;

public final class LinkEntry extends Entry {
  public int from;
  public int to;
  public long weight;
  public long cost;
}
