/*
 * Creates account, pay and install providers from the same Context and ConfigBundle and exposes
 * them as final fields.
 */
package provider;

import account.AccountProvider;

import android.content.Context;

import app.config.ConfigBundle;

import install.InstallManager;

import pay.PayProvider;

public final class ClientProviders {
  public final AccountProvider primary;
  public final PayProvider secondary;
  public final InstallManager tertiary;

  /**
   * An exception from any provider constructor aborts creation of the whole holder.
   */
  public ClientProviders(Context context, ConfigBundle config) {
    this.primary = new AccountProvider(context, config);
    this.secondary = new PayProvider(context, config);
    this.tertiary = new InstallManager(context, config);
  }
}
