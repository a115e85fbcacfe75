/*
 * Pay provider of ClientProviders; it keeps the context and options it is built with.
 */
package pay;

import android.content.Context;

import app.config.ConfigBundle;

public final class PayProvider {
    public final Context context;
    public final ConfigBundle config;

    public PayProvider(Context context, ConfigBundle config) {
        this.context = context;
        this.config = config;
    }
}
