/*
 * Computes a file's fid: the lower-case hex digest of its bytes for the given FIDType (MD5, SHA1,
 * SHA256) or its CRC32 as hex. null when the file cannot be read.
 */
package global.sud.base.utils;

import global.sud.op.runtime.core.model.FIDType;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.CRC32;

public abstract class FidUtils {
    public static String getFid(String path, FIDType type) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int read;
            if (type == FIDType.CRC32) {
                CRC32 crc = new CRC32();
                while ((read = in.read(buffer)) != -1) {
                    crc.update(buffer, 0, read);
                }
                return Long.toHexString(crc.getValue());
            }
            String algorithm = type == FIDType.SHA1 ? "SHA-1" : type == FIDType.SHA256 ? "SHA-256" : "MD5";
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            util.TryCloseUtils.tryClose(in);
        }
    }
}
