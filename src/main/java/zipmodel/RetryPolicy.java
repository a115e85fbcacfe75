/*
 * Entry holding retry settings, defaulting to 2 retries, a 3 second backoff and jitter 2.
 */
package zipmodel;

public final class RetryPolicy extends Entry {
  public int maxRetries = 2;
  public int backoffSeconds = 3;
  public int jitter = 2;
}
