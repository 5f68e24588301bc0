package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CommonStrings {
    public static final int loadingMessage = unnamed.R.string.loadingMessage;
    public static final int modalPositiveLabel = unnamed.R.string.modalPositiveLabel;
}
