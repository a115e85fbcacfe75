package global.sud.op.runtime.core.wrapped;

/**
 * Parameters for choosing images
 */
public class SUDOPChooseImageParams {

    /**
     * The maximum number of pictures
     */
    public int count;

    /**
     * Image size types
     * 选择图片尺寸
     */
    public String[] sizeType;

    /**
     * Image source types
     * 图片来源
     */
    public String[] sourceType;
}
