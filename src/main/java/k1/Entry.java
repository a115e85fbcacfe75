/*
 * Empty abstract root type extended by the entry and record classes here.
 */
package k1;

public abstract class Entry {
}
