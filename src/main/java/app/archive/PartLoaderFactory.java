/*
 * Picks the split-archive input stream for a ZipModel part. Files ending in .zip.001 get the
 * numbered stream, and every other name gets the standard stream, which also receives the part's
 * ready value; both get the disk number from the part's links.
 */
package app.archive;

import app.io.NumberedSplitInputStream;
import app.io.SplitInputStream;
import app.io.StandardSplitInputStream;

import java.io.FileNotFoundException;

import app.zip.ZipModel;

public abstract class PartLoaderFactory {

    public static SplitInputStream create(ZipModel part) throws FileNotFoundException {
        if (part.file.getName().endsWith(".zip.001")) {
            return new NumberedSplitInputStream(part.file, part.links.diskNumber);
        }
        return new StandardSplitInputStream(part.file, part.ready, part.links.diskNumber);
    }

}
