package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginBool {
    public static final int numericIdentifier = unnamed.R.bool.numericIdentifier;
}
