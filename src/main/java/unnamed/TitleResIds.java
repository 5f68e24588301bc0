package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class TitleResIds {
    public static final int standard = R.menu.webview_menu;
    public static final int withClose = R.menu.webview_close_menu;

    private TitleResIds() {
    }
}
