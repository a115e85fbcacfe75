/*
 * Carries the currently shown image and the full list of URLs for an image preview.
 */
package global.sud.op.runtime.client.options;

public class PreviewImageOptions extends CommonOptions {
    public String current;
    public String[] urls;
}
