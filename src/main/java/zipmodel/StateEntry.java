/*
 * Entry holding a state code, start and end times, and a timeout defaulting to -1.
 */
package zipmodel;

public final class StateEntry extends Entry {
  public int state;
  public long startTime;
  public long endTime;
  public long timeout = -1;
}
