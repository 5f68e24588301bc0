package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class ItemRowLayouts {
    public static final int item_row = R.layout.item_row;

    private ItemRowLayouts() {
    }
}
