package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class MenuRes {
    public static final int VERIFY = unnamed.R.menu.verify;
    public static final int a = unnamed.R.menu.a;
    public static final int account_menu = unnamed.R.menu.account_menu;
}
