/*
 * Reports the process's preferred CPU ABI and whether it runs as 64-bit, using Process.is64Bit
 * from API 23 on and the Build ABI fields before that.
 */
package util;

import android.os.Build;

public abstract class CpuAbi {
    public static String primaryAbi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.os.Process.is64Bit()) {
                return Build.SUPPORTED_64_BIT_ABIS[0];
            }
            return Build.SUPPORTED_32_BIT_ABIS[0];
        }
        return Build.CPU_ABI;
    }

    public static boolean is64Bit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.os.Process.is64Bit();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // On API 20 to 22 this only checks whether the device lists a 64-bit ABI, not which
            // mode the process runs in.
            if (!Build.CPU_ABI.contains("64") && !Build.CPU_ABI2.contains("64")) {
                return false;
            }
            return true;
        }
        return false;
    }
}
