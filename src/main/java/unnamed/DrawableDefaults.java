package unnamed;

/**
 * Theme attributes the painters fall back to, under the names the code reads them by.
 */
public final class DrawableDefaults {
    /** Painted where an icon or colour cannot be resolved. */
    public static final int PLACEHOLDER = android.R.attr.colorControlHighlight;
}
