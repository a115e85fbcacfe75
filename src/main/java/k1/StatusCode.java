/*
 * Immutable wrapper holding a single integer status code set once in the constructor.
 */
package k1;

public final class StatusCode {
  public final int code;

  public StatusCode(int code) {
    this.code = code;
  }
}
