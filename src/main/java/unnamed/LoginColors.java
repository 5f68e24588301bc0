package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginColors {
    public static final int loaderTint = unnamed.R.attr.loaderTint;
}
