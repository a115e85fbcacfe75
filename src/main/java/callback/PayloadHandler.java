/*
 * Handler for custom commands: the asynchronous and synchronous calls each take the command, its
 * result and the Bundle, and return whether the handler claimed the command.
 */
package callback;

import implementation.ActionCallbackAdapter;

import android.os.Bundle;

public interface PayloadHandler {
  boolean handleCommand(String command, ActionCallbackAdapter result, Bundle param);

  boolean handleCommandSync(String command, ActionCallbackAdapter result, Bundle param);
}
