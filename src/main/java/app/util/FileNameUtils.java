/*
 * Turns a download key (usually a URL) into a file name: the key's MD5 plus the extension of its
 * last path segment, e.g. ".../game.zip?x=1" -> "<md5>.zip".
 */
package app.util;

import util.Md5Util;

public abstract class FileNameUtils {
    public static String toFileName(String key) {
        String name = key;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return Md5Util.md5(key) + (dot >= 0 ? name.substring(dot) : "");
    }
}
