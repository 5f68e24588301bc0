package unnamed;

/**
 * Layout ids under the names the code reads them by.
 */
public final class ListToolbarLayouts {
    public static final int listToolbar = unnamed.R.layout.list_toolbar;
}
