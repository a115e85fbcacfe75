/*
 * Carries the image count, size types and source types for an image-picking request.
 */
package global.sud.op.runtime.client.options;

public class ChooseImageOptions extends CommonOptions {
    public int count;
    public String[] sizeType;
    public String[] sourceType;
}
