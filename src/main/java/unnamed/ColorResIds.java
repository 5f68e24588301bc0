package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ColorResIds {
    public static final int custom_tab_toolbar = unnamed.R.color.custom_tab_toolbar;
    public static final int divider = unnamed.R.color.divider;
    public static final int progressBackgroundColor = unnamed.R.color.progressBackgroundColor;
    public static final int progressEmptyColor = unnamed.R.color.progressEmptyColor;
    public static final int progressHighColor = unnamed.R.color.progressHighColor;
    public static final int progressLowColor = unnamed.R.color.progressLowColor;
    public static final int progressMidColor = unnamed.R.color.progressMidColor;
    public static final int toasterBackgroundColor = unnamed.R.color.toasterBackgroundColor;
}
