/*
 * Empty abstract root type extended by the entry and record classes here.
 */
package zipmodel;

public abstract class Entry {
}
