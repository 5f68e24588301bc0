package unnamed;

/**
 * Layouts of the list rows under the names the code reads them by.
 */
public final class ListLayouts {
    public static final int primary = unnamed.R.layout.edition_item;
    public static final int secondary = unnamed.R.layout.secondary_text_item;

    private ListLayouts() {
    }
}
