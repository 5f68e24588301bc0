package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class FormLayouts {
    public static final int headerItem = unnamed.R.layout.header_item;
}
