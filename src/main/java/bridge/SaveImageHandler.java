/*
 * Handles the "rt-save-image-temp" action by reading image data and its properties from a Bundle
 * and passing them to the game's wrapped client. The open path saves asynchronously on the UI
 * thread and reports through a StateHandler. The close path calls saveImageTempSync and pushes the
 * returned string straight to the call. Constructing the handler also registers a SUDOPSUDClient
 * under the name "sud" on the controller's delegate.
 */
package bridge;

import android.os.Bundle;

import implementation.ActionCallbackAdapter;
import implementation.GameHandleAdapter;
import app.listener.GameHandleWrapper;
import gameapi.ActionCallback;
import gameapi.GameController;
import global.sud.gi.base.ThreadUtils;
import global.sud.op.runtime.client.SUDOPSUDClient;
import global.sud.op.runtime.core.listener.SUDOPWrappedClient;
import global.sud.op.runtime.core.wrapped.SUDOPSaveImageTempParams;
import callback.PayloadHandler;

public final class SaveImageHandler
        implements PayloadHandler {
    public final GameHandleWrapper gameHandle;

    public SaveImageHandler(GameHandleWrapper gameHandle, GameController actionHandler) {
        this.gameHandle = gameHandle;
        SUDOPSUDClient client = new SUDOPSUDClient(new ClientCallbackImpl(this));
        // The controller must be a GameHandleAdapter; any other GameController throws
        // ClassCastException.
        GameHandleAdapter wrapper = (GameHandleAdapter) actionHandler;
        wrapper.delegate.registerExtendedClient("sud", client);
    }

    @Override
    public final boolean handleCommand(String command, ActionCallbackAdapter result, Bundle payload) {
        // Any other command returns false and is left untouched.
        if ("rt-save-image-temp".equals(command)) {
            saveImageAsync(result, payload);
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleCommandSync(String command, ActionCallbackAdapter result, Bundle payload) {
        if ("rt-save-image-temp".equals(command)) {
            // Keys "1" to "5" hold the data, width, height, file type and reverse flag; width and
            // height arrive as longs and are narrowed to int.
            byte[] data = payload.getByteArray("1");
            int width = (int) payload.getLong("2");
            int height = (int) payload.getLong("3");
            String fileType = payload.getString("4");
            boolean reverse = payload.getBoolean("5");

            SUDOPWrappedClient sudopWrappedClient;
            // With no wrapped client, nothing is pushed or completed, yet true is still returned
            // because the command was recognised.
            if ((sudopWrappedClient = gameHandle.wrappedClient) != null) {
                SUDOPSaveImageTempParams params =
                        new SUDOPSaveImageTempParams();
                params.data = data;
                params.width = width;
                params.height = height;
                params.fileType = fileType;
                params.reverse = reverse;
                result.delegate.pushResult(sudopWrappedClient.saveImageTempSync(params));
                result.delegate.success();
            }
            return true;
        }
        return false;
    }

    public final void saveImageAsync(ActionCallbackAdapter result, Bundle payload) {
        // Values are read from the bundle on the calling thread, so the UI task captures only the
        // extracted values.
        byte[] data = payload.getByteArray("1");
        int width = (int) payload.getLong("2");
        int height = (int) payload.getLong("3");
        String fileType = payload.getString("4");
        boolean reverse = payload.getBoolean("5");

        ThreadUtils.postUITask(() ->
        {
            saveImageToTemp(data, width, height, fileType, reverse, result);
        });
    }

    public final void saveImageToTemp(byte[] imageData, int width, int height, String fileType, boolean reverse,
                                 ActionCallback action) {
        SUDOPWrappedClient client = gameHandle.wrappedClient;
        // Returns silently without a wrapped client, so the action receives neither success nor
        // failure.
        if (client == null) {
            return;
        }
        SUDOPSaveImageTempParams params = new SUDOPSaveImageTempParams();
        params.data = imageData;
        params.width = width;
        params.height = height;
        params.fileType = fileType;
        params.reverse = reverse;
        client.saveImageTemp(new StateHandler(action), params);
    }
}
