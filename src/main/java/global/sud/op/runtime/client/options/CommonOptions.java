/*
 * Base of the script-facing options objects: holds the success, fail and complete script
 * callbacks that the engine fills in and SUDOPSUDClient invokes and releases.
 */
package global.sud.op.runtime.client.options;

import global.sud.op.runtime.api.SUDRTJSCallback;

public class CommonOptions {
    public SUDRTJSCallback successcb;
    public SUDRTJSCallback failcb;
    public SUDRTJSCallback completecb;
}
