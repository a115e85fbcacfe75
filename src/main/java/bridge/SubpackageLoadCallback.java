/*
 * Continues a subpackage load once the subpackage list arrives: it caches the list on the manager
 * and asks the manager to load the named subpackage with the captured arguments.
 */
package bridge;


import global.sud.op.runtime.core.SUDRTGameHandle;

import model.SubPackageList;

import callback.MetaCallback;

public final class SubpackageLoadCallback implements MetaCallback {

  public final SubpackageManager manager;
  public final String codeVersion;
  public final String gameId;
  public final SUDRTGameHandle.GameLoadSubpackageHandle handle;
  public final String name;
  public final String root;

  public SubpackageLoadCallback(SubpackageManager manager, String gameId, String codeVersion
    , SUDRTGameHandle.GameLoadSubpackageHandle handle, String name, String root) {
    this.manager = manager;
    this.gameId = gameId;
    this.codeVersion = codeVersion;
    this.handle = handle;
    this.name = name;
    this.root = root;
  }

  @Override
  public void onFailure(int code, String msg) {
    // Request failures go straight to the game handle as one combined code and message string.
    handle.failure("code:" + code + " msg:" + msg);
  }

  @Override
  public void onSuccess(Object dataResult) {
    SubPackageList data = (SubPackageList) dataResult;
    // Stored on the manager before loadSubpackage runs with the same list.
    manager.subpackageList = data;
    manager.loadSubpackage(gameId, codeVersion, data, handle, name, root);
  }
}
