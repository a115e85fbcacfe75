/*
 * Single callback reporting whether work completed, a message, and whether it was cancelled.
 */
package app.download;

public interface ResultListener {
  void onResult(boolean isComplete, String msg, boolean cancel);
}
