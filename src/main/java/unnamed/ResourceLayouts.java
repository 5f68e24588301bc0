package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ResourceLayouts {
    public static final int ITEM_TITLE = unnamed.R.layout.item_title;
    public static final int navigationContainer = unnamed.R.layout.navigation_container;
}
