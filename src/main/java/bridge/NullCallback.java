package bridge;

import callback.MetaCallback;

/**
 * MetaCallback for calls whose reply is unused: failures are dropped and a non-null result throws
 * ClassCastException.
 */
public final class NullCallback implements MetaCallback {

  @Override
  public void onFailure(int code, String msg) {
  }

  @Override
  public void onSuccess(Object data) {
    // only a null result is accepted
    if (data == null) {
      return;
    }
    throw new ClassCastException();
  }
}
