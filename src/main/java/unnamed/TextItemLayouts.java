package unnamed;

/**
 * Layouts of the text items.
 */
public final class TextItemLayouts {
    public static final int itemText = R.layout.item_text;
}
