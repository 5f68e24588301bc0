package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class RequestBlueColors {
    public static final int homeIndicatorTint = unnamed.R.color.request_blue_home_indicator_tint;
}
