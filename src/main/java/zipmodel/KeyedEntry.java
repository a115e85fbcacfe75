/*
 * Keyed BaseEntry whose equality and hash combine the name with one numeric value.
 */
package zipmodel;

import java.util.Objects;

public final class KeyedEntry extends BaseEntry {
  public byte[] key;
  public int slot;
  public long expiry;

  @Override
  public final String toString() {
    return name;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;
    KeyedEntry that = (KeyedEntry) o;
    // That value is range.count when range is set, otherwise expiry, so range.count 5 equals
    // another entry's expiry 5 when that entry's range is null.
    return (this.range != null ? this.range.count : this.expiry) == (that.range != null ? that.range.count : that.expiry);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(name, range != null ? range.count : expiry);
  }
}
