/*
 * Relays the outcome of one subpackage load to the game's load handle. Progress is forwarded as it
 * arrives. Success or failure is reported, and then the task removes itself from the loader's
 * subpackageList. The appId, name, md5, url and path fields keep the request as given and are not
 * read here.
 */
package l0;

import global.sud.op.runtime.core.SUDRTGameHandle;

public final class SubpackageTask implements SubpackageLoadListener {
    public final String appId;
    public final SUDRTGameHandle.GameLoadSubpackageHandle handle;
    public final SubpackageLoader loader;
    public final String md5;
    public final String name;
    public final String path;
    public final String url;

    public SubpackageTask(SubpackageLoader loader, SUDRTGameHandle.GameLoadSubpackageHandle handle, String appId, String subpackageName, String md5, String fileUrl, String destPath) {
        this.loader = loader;
        this.handle = handle;
        this.appId = appId;
        this.name = subpackageName;
        this.md5 = md5;
        this.url = fileUrl;
        this.path = destPath;
    }

    @Override // bridge.SubpackageLoadListener
    public final void onSuccess() {
        // The handle is notified first, so the task stays listed until its outcome has been
        // delivered.
        this.handle.success(null);
        this.loader.subpackageList.remove(this);
    }

    @Override // bridge.SubpackageLoadListener
    public final void onFailure(int errCode, String errMsg) {
        // The error is flattened into one string; for example, code 404 with "not found" gives
        // "code:404 msg:not found".
        this.handle.failure("code:" + errCode + " msg:" + errMsg);
        this.loader.subpackageList.remove(this);
    }

    @Override // bridge.SubpackageLoadListener
    public final void progress(long completed, long total) {
        // The counts pass through unchanged, and nothing here checks that completed does not
        // exceed total.
        this.handle.progress(completed, total);
    }
}
