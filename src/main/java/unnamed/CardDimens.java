package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CardDimens {
    public static final int topLeftRadius = unnamed.R.dimen.topLeftRadius;
    public static final int topRightRadius = unnamed.R.dimen.topRightRadius;
}
