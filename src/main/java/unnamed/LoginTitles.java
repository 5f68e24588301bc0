package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginTitles {
    public static final int TITLE = unnamed.R.string.TITLE;
}
