/*
 * Aggregate of eagerly created pages, links, timestamp and state entries, plus a file and dirty
 * and ready flags.
 */
package zipmodel;

import java.io.File;
import java.util.ArrayList;

public final class EntryStore implements Cloneable {
  public ItemList pages = new ItemList();
  public LinkEntry links = new LinkEntry();

  public TimestampEntry timestamp = new TimestampEntry();
  public StateEntry state = new StateEntry();

  public File file;
  public boolean dirty = false;

  public boolean ready;

  public EntryStore() {
    // two lists are allocated but never kept
    new ArrayList<>();
    new ArrayList<>();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy, so the clone shares every sub-entry object with this store.
    return super.clone();
  }
}
