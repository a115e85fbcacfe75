/*
 * Account provider of ClientProviders; it keeps the context and options it is built with.
 */
package account;

import android.content.Context;

import app.config.ConfigBundle;

public final class AccountProvider {
    public final Context context;
    public final ConfigBundle config;

    public AccountProvider(Context context, ConfigBundle config) {
        this.context = context;
        this.config = config;
    }
}
