package unnamed;

/**
 * Layouts of the picture-and-text rows, under the names the code reads them by.
 */
public final class ImageTextLayouts {
    public static final int imageTextItem = unnamed.R.layout.image_text_item;
}
