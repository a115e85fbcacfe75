/*
 * Holder of one raw, mutable ArrayList, created empty so it starts out non-null.
 */
package k1;

import java.util.ArrayList;

public final class ItemList {

  public ArrayList items = new ArrayList<>();

}
