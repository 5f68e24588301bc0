package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class IllustrationIds {
    public static final int ALERT = unnamed.R.drawable.alert;
    public static final int errorIllustration = unnamed.R.drawable.error_illustration;
}
