/*
 * Decodes little-endian integers from byte arrays. readShort and readInt are static and combine
 * bytes low first, while readLong copies into the instance's reusable 8-byte buffer before
 * assembling the value.
 */
package app.archive;

import java.util.Arrays;

public final class ByteReader {

    public final byte[] shortBuf = new byte[2];

    public final byte[] intBuf = new byte[4];

    public final byte[] longBuf = new byte[8];

    public static int readShort(byte[] buf, int off) {
        // Masking with 0xff stops sign extension; bytes {0x34, 0x12} give 0x1234.
        return buf[off] & 0xff | (buf[off + 1] & 0xff) << 8;
    }

    public static int readInt(byte[] buf, int off) {
        // Low half first: bytes 01 00 02 00 give 0x0001 | 0x0002 << 16 = 0x00020001.
        return readShort(buf, off) | readShort(buf, off + 2) << 16;
    }

    // Reads a little-endian long; fewer than 8 remaining bytes leave the high bytes zero.
    public final long readLong(byte[] buf, int off) {
        if (buf.length - off < 8) {
            // Clearing is needed because longBuf still holds bytes from the previous call.
            Arrays.fill(longBuf, (byte) 0);
        }
        System.arraycopy(buf, off, longBuf, 0, buf.length - off < 8 ? buf.length - off : 8);
        return (((((((long) (longBuf[7] & 0xff) << 8 | longBuf[6] & 0xff) << 8
                | longBuf[5] & 0xff) << 8 | longBuf[4] & 0xff) << 8
                | longBuf[3] & 0xff) << 8 | longBuf[2] & 0xff) << 8
                | longBuf[1] & 0xff) << 8 | longBuf[0] & 0xff;
    }

}
