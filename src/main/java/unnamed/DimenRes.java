package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DimenRes {
    public static final int CORNER_RADIUS_SMALL = unnamed.R.dimen.CORNER_RADIUS_SMALL;
    public static final int listBottomPadding = unnamed.R.dimen.listBottomPadding;
    public static final int sticky_header_height = unnamed.R.dimen.sticky_header_height;
}
