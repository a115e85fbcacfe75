/*
 * Relays the outcome of one subpackage load to the game's load handle. Progress is forwarded as it
 * arrives. Success or failure is reported, and then the task removes itself from the loader's
 * requests map. The gameId, name, codeVersion, url and root fields keep the request as given; the
 * loader reads them to find or start the shared SubpackageLoadTask.
 */
package bridge;


import global.sud.op.runtime.core.SUDRTGameHandle;

public final class SubpackageTask implements InstallCallback {
    public final String gameId;
    public final SUDRTGameHandle.GameLoadSubpackageHandle handle;
    public final SubpackageManager loader;
    public final String codeVersion;
    public final String name;
    public final String root;
    public final String url;

    public SubpackageTask(SubpackageManager loader, SUDRTGameHandle.GameLoadSubpackageHandle handle, String gameId, String subpackageName, String codeVersion, String fileUrl, String root) {
        this.loader = loader;
        this.handle = handle;
        this.gameId = gameId;
        this.name = subpackageName;
        this.codeVersion = codeVersion;
        this.url = fileUrl;
        this.root = root;
    }

    @Override // bridge.InstallCallback
    public final void onSuccess() {
        // The handle is notified first, so the task stays listed until its outcome has been
        // delivered.
        this.handle.success(this.root);
        this.loader.requests.remove(this);
    }

    @Override // bridge.InstallCallback
    public final void onFailure(int errCode, String errMsg) {
        // The error is flattened into one string; for example, code 404 with "not found" gives
        // "code:404 msg:not found".
        this.handle.failure("code:" + errCode + " msg:" + errMsg);
        this.loader.requests.remove(this);
    }

    @Override // bridge.InstallCallback
    public final void progress(long completed, long total) {
        // The counts pass through unchanged, and nothing here checks that completed does not
        // exceed total.
        this.handle.progress(completed, total);
    }
}
