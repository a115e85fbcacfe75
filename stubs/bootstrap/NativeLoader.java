/*
 * STAND-IN for the game engine's native-library loader (host side). The real engine loads its
 * .so files here; the stand-in engine under stubs/app/core needs none, so init does nothing.
 */
package bootstrap;

import android.content.Context;

public final class NativeLoader {
    public static void init(Context context) {
    }
}
