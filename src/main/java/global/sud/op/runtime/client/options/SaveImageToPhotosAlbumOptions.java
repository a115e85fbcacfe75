/*
 * Carries the path of the image file to save to the photo album.
 */
package global.sud.op.runtime.client.options;

public class SaveImageToPhotosAlbumOptions extends CommonOptions {
    public String filePath;
}
