package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoadingResourceIds {
    public static final int defaultMessage = unnamed.R.string.loading_default_message;
}
