package unnamed;

/**
 * Layouts of the text rows; the root of TEXT_TITLE is a TextView.
 */
public final class ItemLayoutRes {
    public static final int TEXT_TITLE = R.layout.text_title_item;
}
