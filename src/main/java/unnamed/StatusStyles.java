package unnamed;

/**
 * Text appearances of the status labels (mandates, transfers) under the names the code reads them by.
 */
public final class StatusStyles {
    public static final int toValidate = unnamed.R.style.StatusStyle_ToValidate;
    public static final int accepted = unnamed.R.style.StatusStyle_Accepted;
    public static final int rejected = unnamed.R.style.StatusStyle_Rejected;
    public static final int revoked = unnamed.R.style.StatusStyle_Revoked;
    public static final int NEUTRAL = unnamed.R.style.StatusStyle_Neutral;
    public static final int ERROR = unnamed.R.style.StatusStyle_Error;
    public static final int WARNING = unnamed.R.style.StatusStyle_Warning;
}
