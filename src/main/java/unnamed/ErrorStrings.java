package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ErrorStrings {
    public static final int GENERIC_ERROR = unnamed.R.string.GENERIC_ERROR;
    public static final int errorMessage = unnamed.R.string.errorMessage;
}
