package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Dimensions {
    public static final int avatar = unnamed.R.dimen.avatar;
}
