package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class ItemRowIds {
    public static final int actionButton = R.id.actionButton;
    public static final int icon = R.id.icon;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;

    private ItemRowIds() {
    }
}
