package unnamed;

/**
 * These constants are copied into callers at compile time, so callers must be recompiled after any
 * change.
 */
public final class StyleIds {
    public static final int toValidate = unnamed.R.style.StatusStyle_ToValidate;
    public static final int accepted = unnamed.R.style.StatusStyle_Accepted;
    public static final int rejected = unnamed.R.style.StatusStyle_Rejected;
    public static final int revoked = unnamed.R.style.StatusStyle_Revoked;
    public static final int success = unnamed.R.style.StatusStyle_Success;
    public static final int warning = unnamed.R.style.StatusStyle_Warning;
    public static final int styleIdA = 2132017697;
    public static final int styleIdB = 2132017698;
    public static final int styleIdC = 2132017699;
    public static final int styleIdD = 2132017700;
}
