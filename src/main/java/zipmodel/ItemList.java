/*
 * Holder of one raw, mutable ArrayList, created empty so it starts out non-null.
 */
package zipmodel;

import java.util.ArrayList;

public final class ItemList {

  public ArrayList items = new ArrayList<>();

}
