/*
 * Holds one process-wide mutable static int, code, starting at zero.
 */
package app.core;

import java.util.HashMap;

public abstract class RuntimeConstants {

    public static int code = 0;

    static {
        // 结果未被使用
        "SUDGI ".concat(RuntimeConstants.class.getSimpleName());
        new HashMap<>();
    }

}
