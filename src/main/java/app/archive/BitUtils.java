/*
 * Tests whether one bit of a byte is set, counting from the least significant bit.
 */
package app.archive;

public abstract class BitUtils {

    public static boolean isBitSet(int bitIndex, byte bitfield) {
        return (bitfield & (1L << bitIndex)) != 0;
    }

}
