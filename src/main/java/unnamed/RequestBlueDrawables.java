package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class RequestBlueDrawables {
    public static final int homeIndicator = unnamed.R.drawable.request_blue_home_indicator;
}
