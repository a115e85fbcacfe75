/*
 * Relays the CoreManager's core list result to a CoreListListener. The array of core Bundles is
 * passed on as received on success, and the Throwable on failure, without keeping any state.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGameCoreManager;
import global.sud.runtime.CoreManager;

/**
 * 核心列表加载 监听适配器
 */
public final class CoreListAdapter implements CoreManager.CoreListCallback {
  public final SUDRTGameCoreManager.CoreListListener delegate;

  public CoreListAdapter(SUDRTGameCoreManager.CoreListListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onListSuccess(Bundle[] cores) {
    delegate.onListSuccess(cores);
  }

  @Override
  public void onListFailure(Throwable th) {
    delegate.onListFailure(th);
  }
}
