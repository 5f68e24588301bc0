package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Spacings {
    public static final int regular = unnamed.R.dimen.regular;
    public static final int semiSmall = unnamed.R.dimen.semiSmall;
}
