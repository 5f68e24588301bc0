package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class EditionLayouts {
    public static final int editionItem = unnamed.R.layout.edition_item;
    public static final int labelDetail = unnamed.R.layout.label_detail;
}
