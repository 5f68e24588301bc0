package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class MenuItemIds {
    public static final int dismiss = R.id.dismiss;

    private MenuItemIds() {
    }
}
