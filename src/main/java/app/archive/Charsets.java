/*
 * Holds a shared UTF-8 Charset, with a second name for the same instance.
 */
package app.archive;

import java.nio.charset.Charset;

public abstract class Charsets {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Charset UTF8Alias = UTF8;

}
