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
  public final String gameId;
  public final String name;
  public final SUDRTGameHandle.GameLoadSubpackageHandle handle;
  public final String gameType;
  public final String path;

  public SubpackageLoadCallback(SubpackageManager manager, String name, String gameId
    , SUDRTGameHandle.GameLoadSubpackageHandle handle, String gameType, String path) {
    this.manager = manager;
    this.name = name;
    this.gameId = gameId;
    this.handle = handle;
    this.gameType = gameType;
    this.path = path;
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
    manager.loadSubpackage(name, gameId, data, handle, gameType, path);
  }
}
