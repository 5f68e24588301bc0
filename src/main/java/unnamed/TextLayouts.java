package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TextLayouts {
    public static final int textItem = unnamed.R.layout.text_item;
}
