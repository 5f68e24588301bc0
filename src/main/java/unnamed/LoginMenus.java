package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginMenus {
    public static final int aw_login = unnamed.R.menu.aw_login;
    public static final int promoNews = unnamed.R.menu.promo_news;
}
