/*
 * Immutable wrapper holding a single integer status code set once in the constructor.
 */
package zipmodel;

public final class StatusCode {
  public final int code;

  public StatusCode(int code) {
    this.code = code;
  }
}
