package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class RequestBlueTitles {
    public static final int signatures = unnamed.R.string.request_blue_signatures;
}
