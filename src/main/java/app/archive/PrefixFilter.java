/*
 * Accepts file names that begin with the prefix plus a dot: with prefix "game", "game.001" passes
 * and "game001" does not.
 */
package app.archive;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(prefix + '.');
    }

}
