/*
 * Describes raw pixel data to be saved as a temporary image file, with its dimensions, file type
 * and a reverse flag.
 */
package global.sud.op.runtime.core.wrapped;

public class SUDOPSaveImageTempParams {

    /**
     * File Type
     */
    public String fileType;

    /**
     * Pixel data of the input image
     */
    public byte[] data;

    /**
     * Width of the input image
     */
    public int width;

    /**
     * Height of the input image
     */
    public int height;

    /**
     * Reverse an image
     */
    public boolean reverse;
}
