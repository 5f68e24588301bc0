package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PluralRes {
    public static final int ITEMS_COUNT = unnamed.R.plurals.ITEMS_COUNT;
    public static final int cardCounter = unnamed.R.plurals.cardCounter;
    public static final int operationsCount = unnamed.R.plurals.operationsCount;
}
