package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class ItemIds {
    public static final int closeItem = R.id.closeItem;

    private ItemIds() {
    }
}
