package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class MenuIds {
    public static final int THRESHOLDS_SELECTION = unnamed.R.menu.thresholds_selection;
    public static final int cancel = unnamed.R.menu.cancel;
    public static final int closeMenu = unnamed.R.menu.close_menu;
    public static final int searchMenu = unnamed.R.menu.search_menu;
}
