/*
 * Holds the inputs for an image preview: the picture shown first and the full list of image URLs.
 */
package global.sud.op.runtime.core.wrapped;

import java.io.Serializable;

public class SUDOPPreviewImageParams implements Serializable {

    /**
     * The url of the current display picture
     * 当前显示图片的链接
     */
    public String current;

    /**
     * A list of image URLs to preview
     * 需要预览的图片链接列表
     */
    public String[] urls;
}
