package global.sud.op.runtime.core.wrapped;

/**
 * Save image to the system album
 */
public class SUDOPSaveImageToPhotosAlbumParams {

    /**
     * Path of the picture to be saved
     * 要保存的图片路径
     */
    public String filePath;

}
