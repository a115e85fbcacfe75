/*
 * Converts dp to pixels with the screen density, rounded to the nearest pixel.
 */
package dimension;

import android.content.Context;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
