/*
 * Extracts every entry of a zip archive under an output directory and can report progress and the
 * outcome to an UnzipTask's installer. It first reads the central directory to sum the
 * uncompressed sizes, then streams each entry through one shared buffer into a file, checking
 * every resolved path against the canonical output directory. Progress and completion are posted
 * to the installer's Handler; failures and interruptions go to onUnzipError, and on success the
 * package may be deleted.
 */
package util;

import android.text.TextUtils;
import android.util.Log;

import core.ProgressRunnable;
import core.UnzipTask;

import fileutil.FileUtils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

public abstract class ZipUtils {
    private static final String TAG = "ZipUtils";

    /**
     * task may be null, which turns off progress posts, interrupt checks and the installer
     * callbacks at the end.
     */
    public static boolean unzip(String mPackagePath, String outputPath, UnzipTask task) {
        Exception exception = null;
        long mFileLength = 0;
        long mReadSize = 0;
        String path = "";
        ZipFile zipFile = null;
        ZipInputStream entryStream = null;
        FileOutputStream mFileOutputStream = null;
        boolean unzipResult = false;
        boolean unzipInterrupted = false;

        if (task != null) {
            // Posts 0% before any work, so the installer sees a start even if opening the archive
            // fails.
            task.installer.handler.post(new ProgressRunnable(task, 0.0f));
        }
        if (outputPath == null) {
            outputPath = "";
        }
        if (!outputPath.isEmpty() && !outputPath.endsWith(File.separator)) {
            outputPath = outputPath + File.separator;
        }
        float scanProgress = 0;
        long lastReportTime = System.currentTimeMillis();

        try {
            zipFile = new ZipFile(mPackagePath);
            // A broken archive is thrown as ZipException and handled by the catch below like
            // any other failure, which ends in onUnzipError.
            if (!zipFile.isValidZipFile()) {
                throw new ZipException("zip file is not valid, maybe it is broken. path: " + mPackagePath);
            }
            byte[] data = new byte[1024 * 100];
            // With no entries the list is empty, the loop does nothing and the call returns true.
            List<FileHeader> fileHeaders = zipFile.getFileHeaders();
            // The summed sizes are the denominator for progress; if they total 0, percent is not a
            // finite number below 100, so no progress is posted.
            for (FileHeader header : fileHeaders) {
                mFileLength += header.getUncompressedSize();
            }
            String canonicalOutputPath = new File(outputPath).getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/out2 from passing a prefix test
            // meant for /data/out.
            String outputPrefix = canonicalOutputPath.endsWith(File.separator)
                    ? canonicalOutputPath : canonicalOutputPath + File.separator;
            Iterator<FileHeader> entryIterator = fileHeaders.iterator();
            while (entryIterator.hasNext()) {
                FileHeader mEntry = entryIterator.next();
                // Interrupts are honoured only when a task exists; this break still lets
                // unzipResult become true, but the interrupt branch after the finally block is
                // checked first.
                if (task != null && Thread.currentThread().isInterrupted()) {
                    unzipInterrupted = true;
                    break;
                }
                // Closes the previous entry's stream before opening the next, so at most one entry
                // stream is open; the last one is closed in the finally block.
                TryCloseUtils.tryClose(entryStream);
                entryStream = zipFile.getInputStream(mEntry);
                String entryName = mEntry.getFileName();
                if (!TextUtils.isEmpty(path)) {
                    if (entryName.contains(path)) {
                        entryName = entryName.replace(path, "");
                    } else {
                        continue;
                    }
                }
                // Canonicalising resolves .. segments and links, so an entry such as ../x lands
                // outside outputPrefix and fails the test below.
                String canonicalEntryPath = new File(outputPath, entryName).getCanonicalPath();
                // Entries must resolve inside the output directory
                if (canonicalEntryPath.equals(canonicalOutputPath) || canonicalEntryPath.startsWith(outputPrefix)) {
                    File mOutputFile = new File(canonicalEntryPath);
                    if (!mEntry.isDirectory()) {
                        int mReadLength = 0;
                        File parentDir = mOutputFile.getParentFile();
                        // A missing parent directory that cannot be created returns false from
                        // inside the try; the finally block still closes the streams, but no
                        // installer callback runs.
                        if (parentDir == null || (!parentDir.exists() && !parentDir.mkdirs())) {
                            String msg = "parent directory create failed:" + mOutputFile.getAbsolutePath();
                            RemoteLogger.log(4, TAG, msg);
                            Log.w(TAG, msg);
                            return unzipResult;
                        }
                        mFileOutputStream = new FileOutputStream(canonicalEntryPath);
                        do {
                            // read returns -1 at the end of an entry; interrupts are checked on
                            // every chunk, so a large entry stops promptly.
                            mReadLength = entryStream.read(data, 0, data.length);
                            if (mReadLength == -1) {
                                break;
                            }
                            if (task != null && Thread.currentThread().isInterrupted()) {
                                unzipInterrupted = true;
                                break;
                            }
                            mReadSize += mReadLength;
                            // Progress covers the whole archive: for example, 512 KiB read out of
                            // 2048 KiB total gives 25.0.
                            float percent = mReadSize * 100.0f / mFileLength;
                            // A post needs more than one point of movement since scanProgress and
                            // more than 100 ms since the last post; scanProgress advances even
                            // when the time check skips the post.
                            if (task != null && percent < 100 && (percent - scanProgress) > 1) {
                                scanProgress = percent;
                                long currentTime = System.currentTimeMillis();
                                if (currentTime - lastReportTime > 100) {
                                    lastReportTime = currentTime;
                                    task.installer.handler.post(new ProgressRunnable(task, percent));
                                }
                            }
                            mFileOutputStream.write(data, 0, mReadLength);
                        } while (true);

                        try {
                            mFileOutputStream.close();
                        } catch (Exception closeError) {
                            String closeLog = closeError.toString();
                            RemoteLogger.log(5, "TryCloseUtils", closeLog);
                            Log.e("TryCloseUtils", closeLog);
                        }
                    } else {
                        if (!mOutputFile.exists() && !mOutputFile.mkdirs()) {
                            String msg = "directory create failed:" + mOutputFile.getAbsolutePath();
                            RemoteLogger.log(4, TAG, msg);
                            Log.w(TAG, msg);
                            return unzipResult;
                        }
                    }
                } else {
                    // An entry that resolves outside the output directory stops the whole run with
                    // false; files already written stay on disk, and no installer callback runs.
                    RemoteLogger.log(5, TAG, "ZipFile contains illegal path:" + mPackagePath);
                    Log.e(TAG, "ZipFile contains illegal path:" + mPackagePath);
                    return unzipResult;
                }
            }
            unzipResult = true;
        } catch (Exception e) {
            exception = e;
            if (exception.getMessage() != null) {
                exception.getMessage();
            }
            String errLog = exception.toString();
            RemoteLogger.log(5, TAG, errLog);
            Log.e(TAG, errLog);
        } finally {
            TryCloseUtils.tryClose(entryStream);
            TryCloseUtils.tryClose(mFileOutputStream);
            TryCloseUtils.tryClose(zipFile);
        }
        // An interrupt that arrives late, even after the loop finished, is still reported as an
        // interruption.
        if (task != null && Thread.currentThread().isInterrupted()) {
            unzipInterrupted = true;
        }
        if (task == null) {

        } else if (unzipInterrupted) {
            // Interruption takes priority over both success and failure, so the installer receives
            // an InterruptedException even when unzipResult is true.
            task.installer.onUnzipError(new InterruptedException("installPackage.onUnzipInterrupt"));
        } else if (unzipResult) {
            task.installer.handler.post(new ProgressRunnable(task, 100.0f));
            // The package, whether a single file or a directory, is removed only after success and
            // only if the installer agrees for this package.
            if (task.installer.shouldDeletePackage(task.packageInfo)) {
                File packageFile = new File(task.installer.packagePath);
                if (packageFile.isDirectory()) {
                    FileUtils.deleteDir(packageFile.getAbsolutePath());
                } else {
                    packageFile.delete();
                }
            }
        } else {
            // This branch is reached only after the catch ran, so exception holds the failure.
            task.installer.onUnzipError(exception);
        }
        return unzipResult;
    }
}
