/*
 * Handler for custom commands, where open and close each take a type, command and Bundle and
 * return a boolean.
 */
package callback;

import implementation.ActionCallbackAdapter;

import android.os.Bundle;

public interface PayloadHandler {
  boolean handleOpen(String type, ActionCallbackAdapter command, Bundle param);

  boolean handleClose(String type, ActionCallbackAdapter command, Bundle param);
}
