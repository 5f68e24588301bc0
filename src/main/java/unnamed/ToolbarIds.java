package unnamed;

/**
 * Toolbar menu item ids under the names the code reads them by.
 */
public final class ToolbarIds {
    public static final int menu_account_search = unnamed.R.id.menu_account_search;
}
