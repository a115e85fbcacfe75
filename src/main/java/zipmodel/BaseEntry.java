/*
 * Abstract entry base holding identity, positional, flag and nested retry and range data for
 * subclasses.
 */
package zipmodel;

import java.util.List;
import java.util.Objects;

public abstract class BaseEntry extends Entry {
  public int kind;
  public int version;
  public String name;

  public long flags = 0;
  public int priority = 1;
  public long position = 0;
  public long length = 0;
  public byte[] data;

  public boolean enabled;
  public boolean visible;
  public boolean hidden;
  public boolean locked;

  public RetryPolicy retry;
  public RangeEntry range;
  public List children;

  @Override
  public boolean equals(Object o) {
    if (o == null) return false;
    if (!(o instanceof BaseEntry)) return false;
    BaseEntry that = (BaseEntry) o;
    // Equal names make any two BaseEntry instances equal regardless of other fields; a null name
    // on this side throws NullPointerException.
    return this.name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Equal names give equal hashes, as equals requires.
    return Objects.hashCode(name);
  }
}
