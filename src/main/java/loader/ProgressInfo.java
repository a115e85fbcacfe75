/*
 * Mutable progress record holding bytes done, bytes total and a finished flag.
 */
package loader;

public final class ProgressInfo {
    public long bytesDone;
    public long bytesTotal;
    public boolean finished;
}
