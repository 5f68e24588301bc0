package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SharedStrings {
    public static final int login_menu_title = unnamed.R.string.login_menu_title;
}
