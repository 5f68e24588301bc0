package unnamed;

/**
 * Layout ids read by the transaction list items.
 */
public final class LayoutResource {
    public static final int loading_button = unnamed.R.layout.loading_button;
}
