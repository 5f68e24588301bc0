package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class InsurancesB2BStrings {
    public static final int MODULE_TITLE = unnamed.R.string.MODULE_TITLE;
    public static final int errorMessage = unnamed.R.string.errorMessage;
}
