package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginPlurals {
    public static final int memorizedBanks = unnamed.R.plurals.memorizedBanks;
}
