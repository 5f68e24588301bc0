package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PluralResources {
    public static final int DAYS = unnamed.R.plurals.DAYS;
    public static final int accountCount = unnamed.R.plurals.accountCount;
    public static final int transactionsCount = unnamed.R.plurals.transactionsCount;
}
