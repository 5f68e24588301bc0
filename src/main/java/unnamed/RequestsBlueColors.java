package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class RequestsBlueColors {
    public static final int link = unnamed.R.color.requests_blue_link;
}
