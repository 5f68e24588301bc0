package unnamed;

/**
 * Layout ids under the names the code reads them by.
 */
public final class ToolbarLayoutIds {
    public static final int toolbarLayout = unnamed.R.layout.toolbar_layout;
}
